/*
 * Lets external callers read process node data for a definition under the openApi.prefix path. One
 * endpoint lists basic node information and the other returns the node configuration-page data.
 * Both delegate to BpmNodeService and wrap the result with a fixed success message.
 */
package com.branovik.bpmModel.controller.openController;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.annotation.NewVersion;
import com.branovik.base.annotation.OpenApi;
import com.branovik.base.model.CommonResult;
import com.branovik.bpmModel.manager.BpmNodeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 流程节点设置(对外接口)
 */
@RestController
@RequestMapping("/${openApi.prefix}/flow/node/v1/")
@Api(tags = "流程节点设置(对外接口)")
@ApiGroup(group = "group_bpm")
@NewVersion
@OpenApi(moduleName = "bpm-model模块", function = "流程节点设置")
public class NodeOpenController {

	@Autowired
	private BpmNodeService nodeService;

	/**
	 * 获取节点信息
	 */
	@RequestMapping(value = "getNodes", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
	@ApiOperation(value = "获取流程节点的列表 一些基本信息而已", httpMethod = "GET", notes = "获取流程节点的列表 一些基本信息而已")
	@OpenApi(description = "获取流程节点的列表 一些基本信息")
	public CommonResult getNodes(@ApiParam(name = "defId", value = "流程定义id", required = true) @RequestParam String defId)
			throws Exception {
		// The result is typed Object, so the response holds whatever the service returns. The
		// message is set after the value on the same CommonResult.
		Object res = nodeService.getNodes(defId);
		return new CommonResult().value(res).message("获取信息成功");
	}
	/**
	 * Clients call this handler at getDefSetting, which differs from the Java method name
	 * nodeDefSetting.
	 */
	@RequestMapping(value = "getDefSetting", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
	@ApiOperation(value = "流程定义节点配置页面json数据", httpMethod = "GET", notes = "流程定义节点配置页面json数据")
	@OpenApi(description = "流程定义节点配置页面json数据")
	public CommonResult nodeDefSetting(@ApiParam(name = "defId", value = "流程定义id", required = true) @RequestParam String defId,
			@ApiParam(name = "topDefKey", value = "父流程定义key", required = true) @RequestParam String topDefKey) throws Exception {
		// Both defId and topDefKey are required, and the map returned by the service becomes the
		// response value.
		Map<String, Object> res = nodeService.nodeDefSetting(defId, topDefKey);
		return new CommonResult().value(res).message("操作成功");
	}
}
