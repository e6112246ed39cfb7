package com.branovik.bpmModel.manager;

import com.branovik.base.model.CommonResult;
import com.branovik.bpm.api.model.process.def.BpmVariableDef;
import com.branovik.bpmModel.params.BpmVariableDefVo;

import java.util.List;
import java.util.Map;

/**
 * 流程变量相关功能。
 */
public interface BpmDefVarService {
	/**
	 * 获取全局变量。 TODO
	 * 
	 * @param defId
	 * @param nodeId
	 * @return
	 * @throws Exception
	 */
	List<BpmVariableDef> listJson(String defId, String nodeId)throws Exception;

	/**
	 * 变量编辑。 TODO
	 * 
	 * @param defId
	 * @param varKey
	 * @return
	 * @throws Exception
	 */
	Map<String, Object> defVarEdit(String defId, String varKey)throws Exception;

	/**
	 * 变量删除
	 * 
	 * @param defId
	 * @param varKey
	 */
	CommonResult<String> remove(String defId,String varKey);

	/**
	 * 变量保存 TODO
	 * 
	 * @param vars
	 * @return
	 */
	CommonResult<String> save(BpmVariableDefVo vars);
}
