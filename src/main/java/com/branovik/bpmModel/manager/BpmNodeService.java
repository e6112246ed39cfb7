package com.branovik.bpmModel.manager;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.base.model.CommonResult;
import com.branovik.bpm.api.model.process.def.NodeProperties;
import com.branovik.bpmModel.params.DefConfSaveVo;
import com.branovik.bpmModel.params.NodeConfCopyVo;
import com.branovik.bpmModel.params.NodeConfSaveVo;
import com.branovik.bpmModel.params.VarTreeGetVo;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 节点设置相相关功能。
 */
public interface BpmNodeService {
	/**
	 * 保存子流程配置 TODO
	 * 
	 * @param defId
	 * @param nodeId
	 * @param subDefKey
	 * @param request
	 * @return
	 */
	CommonResult<String> saveSub(String defId, String nodeId,String subDefKey, HttpServletRequest request)throws Exception;

	/**
	 * @function 规则编辑
	 * @param defId
	 * @param nodeId
	 * @return
	 * @throws Exception
	 */
	Map<String, Object> ruleEdit(String defId, String nodeId)throws Exception;

	/**
	 * @function:流转条件
	 * @param defPk
	 * @param nodeId
	 * @throws Exception
	 */
	Map<String, Object> branchConditionEdit(String defPk, String nodeId)throws Exception;

	/**
	 * @function:事件保存
	 * @param treeVo
	 * @return
	 */
	CommonResult<String> eventScriptSave(NodeConfSaveVo treeVo);

	/**
	 * @function:会签配置
	 * @param treeVo
	 * @return
	 */
	Object signConfigSave(NodeConfSaveVo treeVo);

	/**
	 * @function: 获取人员变量树
	 * @param varBo 
	 * @return
	 * @throws Exception
	 */
	Object varTree(VarTreeGetVo varBo) throws Exception;
	/**
	 * 节点权限设置
	 * TODO 
	 * @param defId
	 * @param topDefKey
	 * @return
	 */
	Map<String, Object> nodeDefSetting(String defId, String topDefKey)throws Exception;

	/**
	 * 开始节点属性
	 * TODO 
	 * @param actDefId
	 * @param nodeId
	 * @return
	 */
	List<NodeProperties> getNodeProperties(String actDefId, String nodeId) throws Exception;

	/**
	 * 
	 * 描述	：保存节点配置
	 * @param confVo
	 * @return
	 */
	CommonResult<String> saveDefConf(DefConfSaveVo confVo) throws Exception;
	
	/**
	 * Overload of saveDefConf that takes publish as a primitive boolean, so the flag cannot be
	 * null. The one-argument form leaves the publish choice to the implementation.
	 */
	CommonResult<String> saveDefConf(DefConfSaveVo confVo, boolean publish) throws Exception;
	
	/*
	 * 描述：保存流程的流转条件
	 */
	CommonResult<String> ruleSave(String defId,String nodeId,List<JsonNode> jsons) throws IOException;
	
	/**
	 * Takes an actDefId, as getNodeProperties and autoTaskPluginGet do, while most methods here
	 * take a defId. Do not pass one for the other. The answer comes wrapped in CommonResult rather
	 * than as a bare boolean.
	 */
	CommonResult<Boolean> isSubFirstNode(String actDefId,String nodeId,String subDefKey)throws Exception;

	/**
	 * @function: 保存节点人员配置
	 * @param conVo
	 * @return
	 */
	CommonResult<String> nodeUserConditionSave(NodeConfSaveVo conVo);

	/**
	 * @function:流向按钮保存
	 * @param confVo
	 * @return
	 */
	CommonResult<String>  branchConditionSave(NodeConfSaveVo confVo);

	/**
	 * @function: 自定义插件编辑
	 * @param actDefId
	 * @param nodeId
	 * @param type
	 * @return
	 * @throws Exception
	 */
	Map<String, Object> autoTaskPluginGet(String actDefId, String nodeId,String type)throws Exception;

	/**
	 * @function: 验证处理器
	 * @param handlerName
	 * @return
	 */
	Object validHandler(String handlerName);

	/**
	 * TODO 描述任务节点，不包含子流程中的
	 * 
	 * @param defId
	 * @return
	 */
	Object getNodes(String defId) throws Exception;

	/**
	 *  获取某个节点可流向的节点 例如A？B:C,获取B , C
	 * 
	 * @param defId
	 * @param nodeId
	 * @return
	 * @throws Exception
	 */
	Map<String, Object> getNodeOutcomes(String defId, String nodeId) throws Exception;

	/**
	 * TODO 描述 获取配置节点
	 * 
	 * @param defId
	 * @param nodeId
	 * @return
	 * @throws Exception 
	 */
	Object getNodeAutoTask(String defId, String nodeId) throws Exception;

	/**
	 * 根据defId和nodeId获取到表单信息。nodeId可以为空，如果为start，则为开始节点，即全局表单。
	 * 
	 * @param defId　流程定义ID
	 * @param nodeId　节点ＩＤ 
	 * @return 表单list 
	 * @throws Exception
	 */
	ObjectNode getGlobalForm(String defId, String nodeId) throws Exception;

	/**
	 * 节点配置复制
	 * @param copyVo 目标流程定义ID、目标节点ID、来源流程定义ID、来源节点ID及自定义配置类型，如：Button（按钮权限）,SuperExt（超级扩展变量）,CalLink（计算链接）,DataTemplate（获取数据模板）。
	 * @return
	 * @throws Exception
	 */
	CommonResult<String> copyNodeConf(NodeConfCopyVo copyVo) throws Exception;

	/**
	 * @param defId
	 * @param nodeId
	 * @return
	 */
	Map<String, Object> getDefSettingByDefKey(String defId, String nodeId) throws Exception;

	/**
	 * 事件脚本编辑
	 * @param defId
	 * @param nodeId
	 */
	Map<String, Object> eventScriptEdit(String defId, String nodeId) throws Exception;
}
