/*
 * Lists, reads, adds, replaces and removes a definition's variables. Each call reads the current
 * variable list from the definition's settings into a new list. The writes change that list and
 * save the whole of it back through the XML handler, with null as the node id. The writing methods
 * turn any exception into a failed result carrying its message, while the reading ones pass it on
 * to the caller.
 */
package com.branovik.bpmModel.manager.impl;

import com.branovik.base.model.CommonResult;
import com.branovik.base.util.StringUtil;
import com.branovik.bpm.api.model.process.def.BpmVariableDef;
import com.branovik.bpm.api.service.BpmDefinitionAccessor;
import com.branovik.bpm.engine.def.impl.handler.VarDefBpmDefXmlHandler;
import com.branovik.bpm.persistence.model.DefaultBpmProcessDefExt;
import com.branovik.bpmModel.manager.BpmDefVarService;
import com.branovik.bpmModel.params.BpmVariableDefVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The variables of a definition, kept in its settings.
 */
@Service
public class BpmDefVarServiceImpl implements BpmDefVarService {
	@Resource
	BpmDefinitionAccessor bpmDefinitionAccessor;
	@Resource
	VarDefBpmDefXmlHandler varDefBpmDefXmlHandler;

	/**
	 * The variables of the whole definition, and those of the node nodeId.
	 */
	@Override
	public List<BpmVariableDef> listJson(String defId, String nodeId) throws Exception {
		List<BpmVariableDef> list = new ArrayList<BpmVariableDef>();
		for (BpmVariableDef variableDef : getAll(defId)) {
			// A variable with no node id belongs to the whole definition and is always listed; a
			// null nodeId therefore lists only those.
			if (StringUtil.isEmpty(variableDef.getNodeId()) || variableDef.getNodeId().equals(nodeId)) {
				list.add(variableDef);
			}
		}
		return list;
	}

	@Override
	public Map<String, Object> defVarEdit(String defId, String varKey) throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		for (BpmVariableDef variableDef : getAll(defId)) {
			// If several variables share the key, the last one wins, since put overwrites; no
			// match gives an empty map.
			if (varKey.equals(variableDef.getVarKey())) {
				map.put("bpmVariableDef", variableDef);
			}
		}
		return map;
	}

	@Override
	public CommonResult<String> remove(String defId, String varKey) {
		try {
			List<BpmVariableDef> list = getAll(defId);
			// Removes each variable with that key; an unknown key still saves the unchanged list
			// and reports success.
			list.removeIf(variableDef -> varKey.equals(variableDef.getVarKey()));
			varDefBpmDefXmlHandler.saveNodeXml(defId, null, list);
			return new CommonResult<String>(true, "删除成功", "");
		} catch (Exception e) {
			return new CommonResult<String>(false, "删除失败:" + e.getMessage(), "");
		}
	}

	/**
	 * Adding a key that the definition has is refused; an edit replaces the variable of its key.
	 */
	@Override
	public CommonResult<String> save(BpmVariableDefVo variableDefVo) {
		BpmVariableDef variableDef = variableDefVo.getVariableDef();
		try {
			List<BpmVariableDef> list = getAll(variableDefVo.getDefId());
			// For an edit, removeIf also drops the stored entry, so the new variable replaces it
			// rather than sitting beside it.
			boolean exists = list.removeIf(v -> v.getVarKey().equals(variableDef.getVarKey()));
			// An add of a key that exists returns before any save, so the stored list stays as it
			// was.
			if (exists && variableDefVo.getIsAdd()) {
				return new CommonResult<String>(false, "操作失败:该变量已添加，不能重复添加", "");
			}
			// Appended at the end, so an edited variable moves to the end of the list.
			list.add(variableDef);
			varDefBpmDefXmlHandler.saveNodeXml(variableDefVo.getDefId(), null, list);
			return new CommonResult<String>(true, "操作成功！", "");
		} catch (Exception e) {
			return new CommonResult<String>(false, "操作失败:" + e.getMessage(), "");
		}
	}

	/**
	 * The variables go into a new list, so callers change the settings only through saveNodeXml; a
	 * null variable list reads as empty.
	 */
	private List<BpmVariableDef> getAll(String defId) throws Exception {
		DefaultBpmProcessDefExt defExt = (DefaultBpmProcessDefExt) bpmDefinitionAccessor.getBpmProcessDef(defId)
				.getProcessDefExt();
		List<BpmVariableDef> list = new ArrayList<BpmVariableDef>();
		if (defExt.getVariableList() != null) {
			list.addAll(defExt.getVariableList());
		}
		return list;
	}
}
