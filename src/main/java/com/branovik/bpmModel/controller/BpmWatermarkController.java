/*
 * Exposes watermark records over REST under /bpmModel/bpmWatermark/v1/, with every handler handing
 * one request to a manager and returning its result as the JSON response body. Records can be
 * paged through with a QueryFilter, or fetched by id, by process instance id, by type, or as the
 * single global watermark. Reads and batch removal go through the injected bpmWatermarkManager,
 * while saving, status changes and type lookups go through the inherited baseService. The
 * controller holds no per-request state, and exceptions from either collaborator propagate out of
 * the handler.
 */
package com.branovik.bpmModel.controller;

import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.bpm.persistence.manager.BpmWatermarkManager;
import com.branovik.bpm.persistence.model.BpmWatermark;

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
@RequestMapping("/bpmModel/bpmWatermark/v1/")
@Api( tags= "系统水印" )
public class BpmWatermarkController extends BaseController<BpmWatermarkManager, BpmWatermark>{
	@Resource
	BpmWatermarkManager bpmWatermarkManager;
	
	
	/**
	 * POST is used so that the whole filter object can arrive as a JSON request body rather than
	 * as query parameters.
	 */
	@PostMapping( value="listJson" )
	@ApiOperation(value = "流程水印数据列表", httpMethod = "POST", notes = "获取流程水印列表" )
	public PageList<BpmWatermark> list(@ApiParam(name="queryFilter",value="查询对象")@RequestBody QueryFilter<BpmWatermark> queryFilter) throws Exception{
		return this.bpmWatermarkManager.query(queryFilter);
	}
	
	@GetMapping( value="getJson" )
	@ApiOperation(value="流程水印数据详情",httpMethod="GET",notes="流程水印数据详情")
	public BpmWatermark getJson(@ApiParam(name="id",value="业务对象主键",required=true) @RequestParam String id) throws Exception{
		BpmWatermark bpmWatermark=this.bpmWatermarkManager.get(id);
		return bpmWatermark;
	}
	
	/**
	 * Takes no parameters, so which record counts as global is decided entirely inside the
	 * manager.
	 */
	@GetMapping( value="getGlobal" )
	@ApiOperation(value="获取全局水印",httpMethod="GET",notes="获取全局水印")
	public BpmWatermark getGlobal() throws Exception{
		BpmWatermark bpmWatermark=this.bpmWatermarkManager.getGlobal();
		return bpmWatermark;
	}
	
	/**
	 * Same shape as getJson, but it resolves the record through the manager's getData rather than
	 * its plain get.
	 */
	@GetMapping( value="getData" )
	@ApiOperation(value="获取系统水印",httpMethod="GET",notes="获取系统水印")
	public BpmWatermark getData(@ApiParam(name="id",value="业务对象主键",required=true) @RequestParam String id) throws Exception{
		BpmWatermark bpmWatermark=this.bpmWatermarkManager.getData(id);
		return bpmWatermark;
	}
	
	@PostMapping( value="saveData" )
	@ApiOperation(value="新增,更新流程水印数据",httpMethod="POST",notes="新增,更新流程水印数据")
	public CommonResult<String> saveData(@ApiParam(name="bpmWatermark",value="流程水印业务对象", required = true) @RequestBody BpmWatermark bpmWatermark) throws Exception{
		// The success flag and message come back from the service unchanged, so this controller
		// adds no create-or-update branching of its own.
		return this.baseService.saveData(bpmWatermark);
	}
	
	@DeleteMapping( value="remove" )
	@ApiOperation(value="批量删除流程水印记录",httpMethod="DELETE",notes="批量删除流程水印记录")
	public CommonResult<String> removes(@ApiParam(name="ids",value="业务主键数组,多个业务主键之间用逗号分隔", required = true) @RequestParam String... ids) throws Exception{
		bpmWatermarkManager.batchRemove(ids);
		// The success result is returned whenever batchRemove returns normally; a failure reaches
		// the caller only as a thrown exception.
		return new CommonResult<String>(true,"批量删除成功");
	}

	/**
	 * Looks a watermark up by process instance id instead of by its own primary key.
	 */
	@GetMapping("getByInstId")
	@ApiOperation(value="通过实例ID获取系统水印",httpMethod="GET",notes="通过实例ID获取系统水印")
	public BpmWatermark getByInstId(@ApiParam(name="instId",value="实例ID",required=true) @RequestParam("instId") String instId)throws Exception {
		BpmWatermark bpmWatermark=this.bpmWatermarkManager.getByInstId(instId);
		return bpmWatermark;
	}

	@GetMapping("changeStatus")
	@ApiOperation(value="修改系统水印状态",httpMethod="GET",notes="修改系统水印状态")
	public CommonResult<String> changeStatus(@ApiParam(name="id",value="业务对象主键",required=true) @RequestParam String id,
											 @ApiParam(name="status",value="状态",required=true) @RequestParam String status) throws Exception {
		return this.baseService.changeStatus(id, status);
	}
	
	/**
	 * Returns a plain list with no paging, unlike listJson.
	 */
	@GetMapping("getByType")
	@ApiOperation(value="获取指定类型系统水印列表",httpMethod="GET",notes="获取指定类型系统水印列表")
	public List<BpmWatermark> getByType(@ApiParam(name="type",value="类型",required=true) @RequestParam String type) throws Exception {
		return this.baseService.getByType(type);
	}
}
