package com.branovik.bpmModel.manager;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.base.model.CommonResult;
import com.branovik.bpm.api.model.process.def.BpmWordPrintDef;
import com.branovik.bpmModel.params.BpmWordPrintDefVo;

import java.util.List;
import java.util.Optional;

/**
 * word 打印相关配置
 */
public interface BpmWordPrintService {
	/**
	 * 获取word 打印列表数据
	 * 
	 * @param defId
	 */
	List<BpmWordPrintDef> listJson(String defId) throws Exception;

	/**
	 * 获取printRef 根据主键
	 * 
	 * @param defId
	 * @param alias
	 * @return
	 * @throws Exception
	 */
	BpmWordPrintDef wordPrintEdit(String defId, String alias) throws Exception;

	/**
	 * Word打印设置删除
	 * 
	 * @param defId
	 * @param alias
	 */
	CommonResult<String> remove(String defId, String alias) throws Exception;

	/**
	 * 打印管理保存
	 * 
	 * @param printVo
	 */
	CommonResult<String> save(BpmWordPrintDefVo printVo);

	/**
	 * 获取当前节点的表单所有打印列表
	 * 
	 * @param defId
	 * @param topDefKey
	 * @return
	 * @throws Exception
	 */
	List<ObjectNode> getAllFormPrintTemplateByDefId(String defId, String topDefKey) throws Exception;

	/**
	 * 根据 defId,formKey，formType获取表单配置
	 * 
	 * @param defId
	 * @param instId
	 * @param topDefKey
	 * @param nodeId
	 * @param formKey
	 * @return
	 * @throws Exception
	 */
	List<ObjectNode> getFormPrintTemplates(String defId, String instId, String topDefKey, Optional<String>  nodeId, Optional<String> formKey) throws Exception;

	/**
	 * 获取全局 打印数据
	 * 
	 * @param defId
	 * @throws Exception
	 */
	List getGlobalPrintTemplate(String defId) throws Exception;

}
