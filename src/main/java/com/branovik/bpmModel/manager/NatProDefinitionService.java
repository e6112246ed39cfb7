package com.branovik.bpmModel.manager;

import com.branovik.bpm.api.constant.DesignerType;
import com.branovik.bpm.natapi.def.DefTransform;

import java.io.UnsupportedEncodingException;

/**
 * ProcessDefinitionServcie接口 定义
 */
public interface NatProDefinitionService {
	/**
	 * 将流程定义文件进行发布。
	 *
	 * @param bpmnDefId 流程定义ID。（key_version）
	 * @param xmlString 流程定义文件XML。
	 * @param bpmnDefName 流程定义名称。
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	String deploy( String bpmnDefId, String xmlString,
			String bpmnDefName) throws UnsupportedEncodingException;

	/**
	 * 根据部署实例Id获取流程定义XML文件
	 * 
	 * @param deployId
	 *            部署Id。
	 * @return
	 */
	String getDefXmlByDeployId(String deployId);

	/**
	 * 根据部署流程Id和xml更新流程文件。
	 *
	 * @param deployId
	 *            部署流程Id。
	 * @param xml
	 *            新的流程定义XML。
	 */
	void writeDefXml(String deployId, String xml);

	/**
	 * 根据部署ID获取流程定义ID
	 * @param deployId
	 * @return
	 */
	String getProcessDefinitionIdByDeployId(String deployId);

	/**
	 * 根据Id从Cache中删除ProcessDefinitionId
	 *
	 * @param bpmnDefId
	 */
	void clearCacheByBpmnDefId(String bpmnDefId);

	/**
	 * 根据流程定义类型获取对应的流程定义设计转换器。
	 * 
	 * @param designerType
	 * @return
	 */
	DefTransform getDefTransform(DesignerType designerType);
}
