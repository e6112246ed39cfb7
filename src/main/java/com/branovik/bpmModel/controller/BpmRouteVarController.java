/*
 * Serves HTTP endpoints for route variables tied to a process definition key. Each handler
 * delegates to the inherited baseService, a BpmRouteVarManager: listing filters stored rows by
 * defKey, the edit endpoint returns the manager's map for defKey and varKey unchanged, and saving
 * leaves insert-or-update to the manager.
 */
package com.branovik.bpmModel.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.StringUtil;
import com.branovik.bpm.persistence.manager.BpmRouteVarManager;
import com.branovik.bpm.persistence.model.BpmRouteVar;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述：流程编辑
 * </pre>
 */
@RestController
@RequestMapping("/flow/routeVar/v1/")
public class BpmRouteVarController extends BaseController<BpmRouteVarManager, BpmRouteVar> {

	@RequestMapping(value = "listJson", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
	@ApiOperation(value = "流程变量列表数据", httpMethod = "GET", notes = "流程变量列表数据")
	public List<BpmRouteVar> listJson(@ApiParam(name = "defId", value = "常用语id") @RequestParam String defKey)
			throws Exception {
		// Builds a MyBatis-Plus lambda query with one equality condition on defKey, so only rows
		// with exactly that key come back; an unmatched key gives an empty list.
		LambdaQueryWrapper<BpmRouteVar> q = new LambdaQueryWrapper<>();
		q.eq(BpmRouteVar::getDefKey, defKey);
		List<BpmRouteVar> res = baseService.list(q);
		return res;
	}

	@RequestMapping(value = "defVarEdit", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
	@ApiOperation(value = "编辑节点变量", httpMethod = "GET", notes = "编辑节点变量")
	public Map<String, Object> defVarEdit(@ApiParam(name = "defKey", value = "常用语id") @RequestParam String defKey,
			@ApiParam(name = "varKey", value = "变量key") @RequestParam String varKey) throws Exception {
		Map<String, Object> res = baseService.defVarEdit(defKey, varKey);
		return res;
	}

	@PostMapping("/save")
	@ApiOperation(value = "新增,更新路由变量数据", httpMethod = "POST", notes = "新增,更新路由变量数据")
	public CommonResult<String> save(
			@ApiParam(name = "BpmRouteVar", value = "路由变量对象", required = true) @RequestBody BpmRouteVar bpmRouteVar)
			throws Exception {
		// The message is picked before saving, from the incoming id: an empty id means a new
		// record, any other id an update.
		String msg = StringUtil.isEmpty(bpmRouteVar.getId()) ? "添加路由变量成功" : "更新路由变量成功";
		// If createOrUpdate throws, the exception leaves the method and no success result is
		// returned.
		baseService.createOrUpdate(bpmRouteVar);
		return CommonResult.ok().message(msg);
	}

}
