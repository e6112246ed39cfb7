/*
 * Serves BpmWatermarkType records over REST under /bpmModel/bpmWatermarkType/v1, passing each
 * request straight to the injected type manager. Listing takes a QueryFilter body and returns a
 * page. Saving creates the record when its id is empty and updates it otherwise. Batch add and the
 * existence check forward a JSON list of records, and the controller keeps no state between
 * requests.
 */
package com.branovik.bpmModel.controller;

import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.StringUtil;
import com.branovik.bpm.persistence.manager.BpmWatermarkTypeManager;
import com.branovik.bpm.persistence.model.BpmWatermarkType;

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
@RequestMapping("/bpmModel/bpmWatermarkType/v1")
@Api( tags= "bpmWatermarkTypeController" )
public class BpmWatermarkTypeController extends BaseController<BpmWatermarkTypeManager, BpmWatermarkType>{
	
	@Resource
	BpmWatermarkTypeManager bpmWatermarkTypeManager;
	
	/**
	 * The filter is accepted as a raw QueryFilter from the POST body and handed to the manager's
	 * query, which returns the page.
	 */
	@PostMapping( value="/listJson" )
	@ApiOperation(value = "水印分配分类数据列表", httpMethod = "POST", notes = "获取水印分配分类列表" )
	public PageList<BpmWatermarkType> list(@ApiParam(name="queryFilter",value="查询对象")@RequestBody QueryFilter queryFilter) throws Exception{
		return this.bpmWatermarkTypeManager.query(queryFilter);
	}
	
	@GetMapping( value="/getJson" )
	@ApiOperation(value="水印分配分类数据详情",httpMethod="GET",notes="水印分配分类数据详情")
	public BpmWatermarkType get(@ApiParam(name="id",value="业务对象主键",required=true) @RequestParam String id) throws Exception{
		BpmWatermarkType bpmWatermarkType=this.bpmWatermarkTypeManager.get(id);
		return bpmWatermarkType;
	}
	
	/**
	 * Declared without a leading slash, but the combined path is still
	 * /bpmModel/bpmWatermarkType/v1/save.
	 */
	@PostMapping( value="save" )
	@ApiOperation(value="新增,更新水印分配分类数据",httpMethod="POST",notes="新增,更新水印分配分类数据")
	public CommonResult<String> save(@ApiParam(name="bpmWatermarkType",value="水印分配分类业务对象", required = true) @RequestBody BpmWatermarkType bpmWatermarkType) throws Exception{
		String msg="添加水印分配分类成功";
		// An empty id means the record is new; for example, a body with "id":"" takes the create
		// branch, while any non-empty id takes the update branch.
		if(StringUtil.isEmpty(bpmWatermarkType.getId())) {
			bpmWatermarkTypeManager.create(bpmWatermarkType);
		}else {
			bpmWatermarkTypeManager.update(bpmWatermarkType);
			msg="更新水印分配分类成功";
		}
		// Only the message differs between the two branches, so callers tell create from update by
		// its text.
		return new CommonResult<String>(msg);
	}
	
	@DeleteMapping( value="/remove" )
	@ApiOperation(value="批量删除水印分配分类记录",httpMethod="DELETE",notes="批量删除水印分配分类记录")
	public CommonResult<String> removes(@ApiParam(name="ids",value="业务主键数组,多个业务主键之间用逗号分隔", required = true) @RequestParam String... ids) throws Exception{
		// Ids arrive as one comma-separated parameter that Spring splits into the array before
		// removeByIds runs.
		bpmWatermarkTypeManager.removeByIds(ids);
		return new CommonResult<String>(true,"批量删除成功");
	}
	
	@PostMapping( value="/batchAdd" )
	@ApiOperation(value="批量添加",httpMethod="POST",notes="批量添加")
	public CommonResult<String> batchAdd(@ApiParam(name="ids",value="业务主键数组,多个业务主键之间用逗号分隔", required = true) @RequestBody List<BpmWatermarkType> watermarkTypes,@RequestParam("isAllSave")int isAllSave){
		bpmWatermarkTypeManager.batchAdd(watermarkTypes,isAllSave);
		return new CommonResult<String>(true,"添加成功");
	}
	
	@PostMapping( value="/isExist" )
	@ApiOperation(value="是否存在",httpMethod="POST",notes="是否存在")
	public CommonResult<String> isExist(@ApiParam(name="ids",value="业务主键数组,多个业务主键之间用逗号分隔", required = true) @RequestBody List<BpmWatermarkType> watermarkTypes){
		// The existence check's outcome and message are produced by the manager and passed through
		// without changes.
		return bpmWatermarkTypeManager.isExist(watermarkTypes);
	}
}
