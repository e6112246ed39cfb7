package com.branovik.bpmModel.manager;

import com.branovik.base.model.CommonResult;

import java.util.Map;

/**
 * 流程插件相关功能。
 */

public interface BpmPluginsService {
	/**
	 * 流程处理消息提醒
	 * TODO 
	 * @param defId
	 * @return
	 * @throws Exception
	 */
	String procNotifyEdit(String defId) throws Exception;
	
	/**
	 * 流程处理消息提醒 保存
	 * TODO 
	 * @param defId
	 * @param content
	 * @return
	 */
	CommonResult<String >procNotifySave(String defId, String content) throws Exception;

	/**
	 * 消息提醒节点获取列表
	 * TODO 
	 * @param defId
	 * @param nodeId
	 * @return
	 */
	Map<String, Object> remindersJson(String defId, String nodeId)  throws Exception;

	/**
	 * 保存反馈类插件
	 * TODO 
	 * @param defId
	 * @param nodeId
	 * @param content
	 * @return
	 */
	CommonResult<String>  reminderSave(String defId, String nodeId, String content);

	/**
	 * 流程信息配置数据库预编译获取
	 * TODO 
	 * @param defId
	 * @param nodeId
	 * @return
	 */
	String getTestPlugin(String defId, String nodeId) throws Exception;

	/**
	 * 流程信息配置保存
	 * TODO 
	 * @param defId
	 * @param nodeId
	 * @param content
	 * @return
	 */
	CommonResult<String>  saveTestPlugin(String defId, String nodeId, String content);

	/**
	 * 保存额外处理类
	 * TODO 
	 * @param defId
	 * @param nodeId
	 * @param content
	 * @return
	 */
	CommonResult<String> startNewFlowSave(String defId, String nodeId, String content);

	/**
	 * 发起子流程插件保存
	 * TODO 
	 * @param defId
	 * @param nodeId
	 * @param content
	 * @return
	 */
	CommonResult<String> saveSubMappingStart(String defId, String nodeId, String content);

	/**
	 * 发起子流程插件保存编辑回显
	 * TODO 
	 * @param defId
	 * @param nodeId
	 * @return
	 */
	String getSubMappingPlugin(String defId, String nodeId) throws Exception;

}
