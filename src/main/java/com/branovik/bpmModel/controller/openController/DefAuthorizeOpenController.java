/*
 * Exposes process start-permission and process-variable endpoints under a path prefix taken from
 * the openApi.prefix property, marked with @OpenApi for external callers. startRight first asks
 * the user service whether the caller is an administrator, and only otherwise consults
 * BpmDefAuthorizeManager. The variable list and save endpoints make the same BpmDefVarService
 * calls as DefVarOpenController. The event endpoint returns a fixed message.
 */
package com.branovik.bpmModel.controller.openController;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.annotation.OpenApi;
import com.branovik.base.model.CommonResult;
import com.branovik.bpm.api.model.process.def.BpmVariableDef;
import com.branovik.bpm.persistence.manager.BpmDefAuthorizeManager;
import com.branovik.bpmModel.manager.BpmDefVarService;
import com.branovik.bpmModel.params.BpmVariableDefVo;
import com.branovik.uc.api.service.IUserService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 流程分管授权(对外接口)
 */
@RestController
@RequestMapping("/${openApi.prefix}/flow/defAuthorize/v1/")
@Api(tags = "流程分管授权(对外接口)")
@ApiGroup(group = "group_bpm")
@OpenApi(moduleName = "bpm-model模块", function = "流程分管授权")
public class DefAuthorizeOpenController {
	@Autowired
	BpmDefAuthorizeManager bpmDefAuthorizeManager;
	@Autowired
	BpmDefVarService defVarService;
	/**
	 * Used only for the administrator check in startRight.
	 */
	@Autowired
	IUserService userService;
    /**
    *
    * @descp:流程启动权限
    */
   @OpenApi(description = "获取流程启动权限")
   @RequestMapping(value = "startRight", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
   @ApiOperation(value = "根据用户ID和流程ID判断是否有启动权限", httpMethod = "GET", notes = "根据用户ID和流程ID判断是否有流程启动权限")
   public CommonResult<Boolean> startRight(
           @ApiParam(required = true, name = "userId", value = "用户ID") @RequestParam("userId") String userId,
           @ApiParam(required = true, name = "defId", value = "流程定义ID") @RequestParam("defId") String defId,
           @ApiParam(required = true, name = "leadId", value = "领导id") @RequestParam("leadId") String leadId,
           @ApiParam(required = true, name = "instId", value = "实例id") @RequestParam("instId") Optional<String> instId
   ) throws Exception {
       // Administrators get true immediately, so defId, leadId and instId have no effect for them
       // and the authorize manager is never called.
       if (userService.getUserById(userId).isAdmin()) {
           return new CommonResult<>(true, "管理员",true);
       }
       // instId is Optional, so Spring lets callers leave it out; in that case orElse(null) hands
       // the manager a null instance id. For example, ?userId=u1&defId=d1&leadId=l1 reaches the
       // manager as (u1, d1, l1, null).
       Boolean hasRight = bpmDefAuthorizeManager.getStartRightByUserIdAndDefId(userId, defId, leadId,instId.orElse(null));
       // The result is marked successful whether hasRight is true or false, so callers must read
       // the value rather than the success flag.
       return new CommonResult<>(true, "获取成功", hasRight);
   }
   
   /**
    * 
    * @descp: 列表
    */
   @RequestMapping(value = "listJson", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
   @ApiOperation(value = "流程变量列表数据", httpMethod = "GET", notes = "流程变量列表数据")
   @OpenApi(description = "流程变量列表数据")
   public CommonResult listJson(@ApiParam(name = "defId", value = "常用语id") @RequestParam("defId") String defId,
       @ApiParam(name = "nodeId", value = "节点id") @RequestParam("nodeId") String nodeId) throws Exception {
       // Both defId and nodeId are required query parameters, and the list is returned in a new
       // CommonResult through value(...).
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
       // The service's CommonResult, including its success flag and message, is passed through
       // untouched.
       CommonResult<String> res = defVarService.save(variableDefVo);
       return res;
   }

   @RequestMapping(value = "/event", method = RequestMethod.GET)
   public CommonResult event() {
       return new CommonResult().message("event-ok");
   }
}
