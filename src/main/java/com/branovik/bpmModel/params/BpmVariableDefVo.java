package com.branovik.bpmModel.params;

import com.branovik.bpm.api.model.process.def.BpmVariableDef;

/**
 * A variable to save into definition defId; isAdd: true to add it, false to edit it.
 */
public class BpmVariableDefVo {
	private String defId;
	private boolean isAdd;
	private BpmVariableDef variableDef;

	public String getDefId() {
		return defId;
	}

	public void setDefId(String defId) {
		this.defId = defId;
	}

	public boolean getIsAdd() {
		return isAdd;
	}

	public void setIsAdd(boolean isAdd) {
		this.isAdd = isAdd;
	}

	public BpmVariableDef getVariableDef() {
		return variableDef;
	}

	public void setVariableDef(BpmVariableDef variableDef) {
		this.variableDef = variableDef;
	}
}
