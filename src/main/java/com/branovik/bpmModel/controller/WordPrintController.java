/*
 * Serves the print templates attached to a process definition over HTTP under /flow/wordPrint/v1/,
 * covering listing, fetching one, deleting and saving them, plus looking up form print templates.
 * Each handler passes its request values straight to BpmWordPrintService and returns that
 * service's result unchanged. The one exception is the global-template lookup, which wraps its
 * list in a successful CommonResult. The controller keeps no state between requests besides its
 * injected beans, so the endpoints can be called in any order. Every response is declared as UTF-8
 * JSON.
 */
package com.branovik.bpmModel.controller;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.annotation.NewVersion;
import com.branovik.base.feign.FormFeignService;
import com.branovik.base.model.CommonResult;
import com.branovik.bpm.api.model.process.def.BpmWordPrintDef;
import com.branovik.bpm.api.service.BpmDefinitionAccessor;
import com.branovik.bpmModel.manager.BpmWordPrintService;
import com.branovik.bpmModel.params.BpmWordPrintDefVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 
 * @descp: 流程套打模板
 */
@RestController
@RequestMapping("/flow/wordPrint/v1/")
@Api(tags = "流程套打模板")
@ApiGroup(group = "group_bpm")
@NewVersion
public class WordPrintController {
    @Resource
    BpmDefinitionAccessor bpmDefinitionAccessor;
    @Resource
    FormFeignService formFeignService;
    /**
     * This is the only bean the shown handlers call; every endpoint below delegates its work to
     * it.
     */
    @Autowired
    private BpmWordPrintService wordPrintService;

    /**
     * @descp: 列表
     */
    @RequestMapping(value = "listJson", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "流程套打模板列表数据", httpMethod = "GET", notes = "流程套打模板列表数据")
    public List<BpmWordPrintDef> listJson(@ApiParam(name = "defId", value = "常用语id") @RequestParam String defId)
        throws Exception {
        // defId is a plain required @RequestParam, so Spring rejects a request that omits it with
        // a 400 before this line runs. An empty value such as defId= is still passed through as an
        // empty string.
        List<BpmWordPrintDef> res = wordPrintService.listJson(defId);
        return res;
    }

    /**
     * @descp: 编辑
     */
    @RequestMapping(value = "wordPrintEdit", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "编辑节点套打模板", httpMethod = "GET", notes = "编辑节点套打模板")
    public BpmWordPrintDef wordPrintEdit(@ApiParam(name = "defId", value = "常用语id") @RequestParam String defId,
        @ApiParam(name = "alias", value = "套打模板别名") @RequestParam String alias) throws Exception {
        // The template is identified by the pair of defId and alias, and both must be present in
        // the query. Whatever the service returns is serialized as-is, with no CommonResult
        // wrapper.
        BpmWordPrintDef res = wordPrintService.wordPrintEdit(defId, alias);
        return res;
    }

    /**
     * @descp: 删除套打模板
     */
    @RequestMapping(value = "remove", method = RequestMethod.DELETE, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "删除节点套打模板", httpMethod = "DELETE", notes = "删除节点套打模板")
    public CommonResult<String> remove(
        @ApiParam(name = "defId", value = "流程定义id", required = true) @RequestParam String defId,
        @ApiParam(name = "alias", value = "套打模板key", required = true) @RequestParam String alias) throws Exception {
        // Only the HTTP DELETE verb reaches this handler. Success or failure is reported inside
        // the service's CommonResult, which this method does not inspect or change.
        CommonResult<String> res = wordPrintService.remove(defId, alias);
        return res;
    }

    /**
     * @descp: 保存套打模板
     */
    @RequestMapping(value = "save", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "保存节点规则", httpMethod = "POST", notes = "保存节点规则")
    public CommonResult<String> save(
        @ApiParam(name = "variableDefVo", value = "保存节点规则", required = true) @RequestBody BpmWordPrintDefVo wordPrintDefVo)
        throws Exception {
        // The body is bound from JSON into BpmWordPrintDefVo by @RequestBody, whatever name
        // @ApiParam gives it for the API docs.
        CommonResult<String> res = wordPrintService.save(wordPrintDefVo);
        return res;
    }

    /**
     * 流程定义节点配置页面json数据
     * 
     * @throws Exception
     */
    @RequestMapping(value = "getAllFormPrintTemplateByDefId", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "流程定义节点配置页面json数据", httpMethod = "GET", notes = "流程定义节点配置页面json数据")
    public List<ObjectNode> getAllFormPrintTemplateByDefId(
        @ApiParam(name = "defId", value = "流程定义id", required = true) @RequestParam String defId,
        @ApiParam(name = "topDefKey", value = "父流程定义key", required = true) @RequestParam String topDefKey)
        throws Exception {
        // Both defId and topDefKey are required. The service returns Jackson ObjectNode values, so
        // each node is written to the response as raw JSON without further mapping.
        List<ObjectNode> res = wordPrintService.getAllFormPrintTemplateByDefId(defId, topDefKey);
        return res;
    }

    /**
     * 流程定义节点配置页面json数据
     * 
     * @throws Exception
     */
    @RequestMapping(value = "getFormPrintTemplates", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "流程定义节点配置页面json数据", httpMethod = "GET", notes = "流程定义节点配置页面json数据")
    public List<ObjectNode> getFormPrintTemplates(
        @ApiParam(name = "defId", value = "流程定义id", required = true) @RequestParam String defId,
        @ApiParam(name = "instId", value = "流程定义id", required = true) @RequestParam String instId,
        @ApiParam(name = "topDefKey", value = "父流程定义key", required = true) @RequestParam String topDefKey,
        @ApiParam(name = "nodeId", value = "节点id", required = true) @RequestParam Optional<String> nodeId,
        @ApiParam(name = "formKey", value = "表单key（用于兼容旧数据，取旧数据模板）", required = true) @RequestParam Optional<String> formKey)
        throws Exception {
        // nodeId and formKey are Optional<String>, so Spring accepts requests that leave them out
        // and passes Optional.empty(). Their required=true in @ApiParam only affects the generated
        // docs. defId, instId and topDefKey are plain Strings and remain mandatory.
        List<ObjectNode> res = wordPrintService.getFormPrintTemplates(defId, instId, topDefKey, nodeId, formKey);
        return res;
    }

    /**
     * 
     * @descp: 获取流程全局套打模板
     */
    @RequestMapping(value = "getGlobalPrintTemplate", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取流程全局套打模板", httpMethod = "GET", notes = "获取流程全局套打模板")
    public CommonResult<List> getGlobalPrintTemplate(@ApiParam(name = "defId", value = "定义ID",
        required = true) @RequestParam String defId) throws Exception {
        // The list is wrapped with success true and an empty message. Because the raw List type is
        // used, the element type is not checked here. Any exception from the service propagates
        // out of the method through its throws clause.
        return new CommonResult<List>(true, "", wordPrintService.getGlobalPrintTemplate(defId));
    }

}
