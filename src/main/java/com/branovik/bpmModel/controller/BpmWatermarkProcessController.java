/*
 * Exposes CRUD and batch endpoints for BpmWatermarkProcess records under
 * /bpmModel/bpmWatermarkProcess/v1, delegating all work to the injected manager. save chooses
 * between create and update according to whether the submitted id is empty. batchAdd forwards a
 * JSON list together with an isAllSave flag, and isExist returns the manager's result as it is.
 * Nothing is kept between calls.
 */
package com.branovik.bpmModel.controller;

import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.StringUtil;
import com.branovik.bpm.persistence.manager.BpmWatermarkProcessManager;
import com.branovik.bpm.persistence.model.BpmWatermarkProcess;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/bpmModel/bpmWatermarkProcess/v1")
@Api( tags= "bpmWatermarkProcessController" )
public class BpmWatermarkProcessController extends BaseController<BpmWatermarkProcessManager, BpmWatermarkProcess>{
	
	/**
	 * Container-injected manager used by every handler in this controller.
	 */
	@Resource
	BpmWatermarkProcessManager bpmWatermarkProcessManager;
	
	@PostMapping( value="/listJson" )
	@ApiOperation(value = "水印分配流程数据列表", httpMethod = "POST", notes = "获取水印分配流程列表" )
	public PageList<BpmWatermarkProcess> list(@ApiParam(name="queryFilter",value="查询对象")@RequestBody QueryFilter queryFilter) throws Exception{
		return this.bpmWatermarkProcessManager.query(queryFilter);
	}
	
	@GetMapping( value="/getJson" )
	@ApiOperation(value="水印分配流程数据详情",httpMethod="GET",notes="水印分配流程数据详情")
	public BpmWatermarkProcess get(@ApiParam(name="id",value="业务对象主键",required=true) @RequestParam String id) throws Exception{
		BpmWatermarkProcess bpmWatermarkProcess=this.bpmWatermarkProcessManager.get(id);
		return bpmWatermarkProcess;
	}
	
	/**
	 * Spring inserts the separator when it joins paths, so this still maps to
	 * /bpmModel/bpmWatermarkProcess/v1/save.
	 */
	@PostMapping( value="save" )
	@ApiOperation(value="新增,更新水印分配流程数据",httpMethod="POST",notes="新增,更新水印分配流程数据")
	public CommonResult<String> save(@ApiParam(name="bpmWatermarkProcess",value="水印分配流程业务对象", required = true) @RequestBody BpmWatermarkProcess bpmWatermarkProcess) throws Exception{
		// The message starts out as the create text and is replaced only in the update branch.
		String msg="添加水印分配流程成功";
		// When StringUtil.isEmpty reports the id as empty, a new record is created; any other id
		// updates the existing record.
		if(StringUtil.isEmpty(bpmWatermarkProcess.getId())) {
			bpmWatermarkProcessManager.create(bpmWatermarkProcess);
		}else {
			bpmWatermarkProcessManager.update(bpmWatermarkProcess);
			msg="更新水印分配流程成功";
		}
		return new CommonResult<String>(msg);
	}
	
	@DeleteMapping( value="/remove" )
	@ApiOperation(value="批量删除水印分配流程记录",httpMethod="DELETE",notes="批量删除水印分配流程记录")
	public CommonResult<String> removes(@ApiParam(name="ids",value="业务主键数组,多个业务主键之间用逗号分隔", required = true) @RequestParam String... ids) throws Exception{
		// Deletion here uses removeByIds; no status flag is checked, so any manager failure
		// surfaces as an exception.
		bpmWatermarkProcessManager.removeByIds(ids);
		return new CommonResult<String>(true,"批量删除成功");
	}
	
	@PostMapping( value="/batchAdd" )
	@ApiOperation(value="批量添加",httpMethod="POST",notes="批量添加")
	public CommonResult<String> batchAdd(@ApiParam(name="ids",value="业务主键数组,多个业务主键之间用逗号分隔", required = true) @RequestBody List<BpmWatermarkProcess> watermarkProcesses,@RequestParam("isAllSave")int isAllSave){
		bpmWatermarkProcessManager.batchAdd(watermarkProcesses,isAllSave);
		return new CommonResult<String>(true,"添加成功");
	}
	
	@PostMapping( value="/isExist" )
	@ApiOperation(value="是否存在",httpMethod="POST",notes="是否存在")
	public CommonResult<String> isExist(@ApiParam(name="ids",value="业务主键数组,多个业务主键之间用逗号分隔", required = true) @RequestBody List<BpmWatermarkProcess> watermarkProcesses){
		
		// The manager builds the whole CommonResult, including whether an existing record is
		// reported as success or failure.
		return bpmWatermarkProcessManager.isExist(watermarkProcesses);
	}
}
