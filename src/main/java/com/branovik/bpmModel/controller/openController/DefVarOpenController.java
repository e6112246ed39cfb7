/*
 * Exposes process-definition variables to external callers under the configurable openApi.prefix
 * path, with endpoints to list, save and fetch a single variable. Every handler forwards its
 * parameters to BpmDefVarService. The list and edit endpoints wrap their results through
 * CommonResult.value, while save returns the service's CommonResult as-is.
 */
package com.branovik.bpmModel.controller.openController;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.annotation.OpenApi;
import com.branovik.base.model.CommonResult;
import com.branovik.bpm.api.model.process.def.BpmVariableDef;
import com.branovik.bpmModel.manager.BpmDefVarService;
import com.branovik.bpmModel.params.BpmVariableDefVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 
 * @descp: 流程定义变量(对外接口)
 */
@RestController
@RequestMapping("/${openApi.prefix}/flow/var/v1/")
@Api(tags = "流程变量（对外接口）")
@ApiGroup(group = "group_bpm")
@OpenApi(moduleName = "bpm-model模块", function = "流程变量管理")
public class DefVarOpenController {
    /**
     * This is the only dependency, shared by all three handlers.
     */
    @Autowired
    BpmDefVarService defVarService;

    /**
     * 
     * @descp: 列表
     */
	@OpenApi(description = "流程变量列表数据")
    @RequestMapping(value = "listJson", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "流程变量列表数据", httpMethod = "GET", notes = "流程变量列表数据")
    public CommonResult listJson(@ApiParam(name = "defId", value = "常用语id") @RequestParam("defId") String defId,
        @ApiParam(name = "nodeId", value = "节点id") @RequestParam("nodeId") String nodeId) throws Exception {
        // Variables are selected by both defId and nodeId; Spring rejects the request with a 400
        // if either is missing.
        List<BpmVariableDef> res = defVarService.listJson(defId, nodeId);
        return new CommonResult().value(res);
    }
    /**
     * @descp: 保存流程变量
     */
    @RequestMapping(value = "save", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "保存节点规则", httpMethod = "POST", notes = "保存节点规则")
    @OpenApi(description = "保存节点规则")
    public CommonResult<String> save(
        @ApiParam(name = "variableDefVo", value = "保存节点规则", required = true) @RequestBody BpmVariableDefVo variableDefVo)
        throws Exception {
        // The JSON body is bound into BpmVariableDefVo, and the service's result is returned
        // unchanged.
        CommonResult<String> res = defVarService.save(variableDefVo);
        return res;
    }

     /**
     * @descp: 编辑
     */
    @OpenApi(description = "编辑节点变量")
    @RequestMapping(value = "defVarEdit", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "编辑节点变量", httpMethod = "GET", notes = "编辑节点变量")
    public CommonResult defVarEdit(@ApiParam(name = "defId", value = "常用语id") @RequestParam("defId") String defId,
        @ApiParam(name = "varKey", value = "变量key") @RequestParam("varKey") String varKey) throws Exception {
        // One variable is looked up by defId and varKey. Its data comes back as a loosely typed
        // map, which is serialized exactly as the service builds it.
        Map<String, Object> res = defVarService.defVarEdit(defId, varKey);
        return new CommonResult().value(res);
    }
}
