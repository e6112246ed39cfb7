package com.branovik.bpmModel.manager;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.base.model.CommonResult;

import java.util.List;
import java.util.Map;

public interface BpmDefTransform {

	/**
	 * 流程转换，用于流程导出
	 * <p>
	 *
	 * @param defIds
	 * @return
	 * @throws Exception
	 */
	Map<String, String> exportDef(List<String> defIds) throws Exception;

	/**
	 * 流程反转化，用于激活流程时流程导入
	 * <p>
	 *
	 * @param jsonObject
	 * @param defKey
	 * @param publish
	 * @return
	 */
	CommonResult<String> importDef(ObjectNode jsonObject, String defKey, Boolean publish);

	/**
	 * Overload of importDef that adds lineId. lineId is a primitive boolean and cannot be null,
	 * while publish can.
	 */
	CommonResult<String> importDef(
            ObjectNode jsonObject, String defKey, boolean lineId, Boolean publish);
}
