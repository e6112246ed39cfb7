/*
 * Exposes REST endpoints under /portal/bpmApprovalOrg/v1 that list, fetch, save and delete
 * BpmApprovalOrg records, passing each request to the injected BpmApprovalOrgManager. The
 * controller's own logic is small: save picks create or update by whether the incoming id is
 * empty, and the write endpoints wrap their outcome in a CommonResult message. Any exception from
 * the manager propagates out of the handler unchanged.
 */
package com.branovik.bpmModel.controller;

import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.StringUtil;
import com.branovik.bpmModel.manager.BpmApprovalOrgManager;
import com.branovik.bpmModel.model.BpmApprovalOrg;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/portal/bpmApprovalOrg/v1", produces = "application/json;charset=UTF-8")
@Api(tags = "bpmApprovalOrgController")
public class BpmApprovalOrgController extends BaseController {
	@Resource
	BpmApprovalOrgManager bpmApprovalOrgManager;
	
	@PostMapping(value = "/list")
	@ApiOperation(value = "bpm_approval_org数据列表", httpMethod = "POST", notes = "获取bpm_approval_org列表")
	public PageList<BpmApprovalOrg>  list(@ApiParam(name = "queryFilter", value = "查询对象") @RequestBody QueryFilter queryFilter) throws Exception {
		// Filtering, sorting and paging all come from the JSON body and are applied by the
		// manager; the controller adds no defaults.
		return bpmApprovalOrgManager.query(queryFilter);		
	}
	
	@GetMapping(value = "/get/{id}")
	@ApiOperation(value = "bpm_approval_org数据详情", httpMethod = "GET", notes = "bpm_approval_org数据详情")
	public BpmApprovalOrg get(@ApiParam(name = "id", value = "业务对象主键", required = true) @PathVariable(value = "id") String id ) throws Exception  {
		return bpmApprovalOrgManager.get(id);		
	}
	
	@PostMapping(value = "save")
	@ApiOperation(value = "新增,更新bpm_approval_org数据", httpMethod = "POST", notes = "新增,更新bpm_approval_org数据")
	public CommonResult<String> save(@ApiParam(name = "bpmApprovalOrg", value = "bpm_approval_org业务对象", required = true) @RequestBody BpmApprovalOrg bpmApprovalOrg) throws Exception {
		String msg = "添加bpm_approval_org成功";
		// An empty id means a new record. For example, a body without an id goes to create and
		// keeps the "added" message, while a body with id "abc" goes to update and switches to the
		// "updated" message.
		if (StringUtil.isEmpty(bpmApprovalOrg.getId())) {
			bpmApprovalOrgManager.create(bpmApprovalOrg);
		} else {
			bpmApprovalOrgManager.update(bpmApprovalOrg);
			msg = "更新bpm_approval_org成功";
		}
		// Only the message is set here, while the delete endpoints also pass true explicitly.
		return new CommonResult<String>(msg);
	}
	
	@DeleteMapping(value = "remove/{id}")
	@ApiOperation(value = "删除bpm_approval_org记录", httpMethod = "DELETE", notes = "删除bpm_approval_org记录")
	public CommonResult<String> remove(@ApiParam(name = "id", value = "业务主键", required = true) @PathVariable(value = "id") String id) throws Exception {
		bpmApprovalOrgManager.remove(id);
		return new CommonResult<String>(true, "删除成功");
	}
	
	@DeleteMapping(value = "/removes")
	@ApiOperation(value = "批量删除bpm_approval_org记录", httpMethod = "DELETE", notes = "批量删除bpm_approval_org记录")
	public CommonResult<String> removes(@ApiParam(name = "ids", value = "业务主键数组,多个业务主键之间用逗号分隔", required = true) @RequestParam(value = "ids") String... ids) throws Exception {
		// Spring splits a comma-separated parameter into the array, so ids=a,b arrives as
		// ["a","b"] and both are handed to the manager in one call.
		bpmApprovalOrgManager.removeByIds(ids);
		return new CommonResult<String>(true, "批量删除成功");
	}
}
