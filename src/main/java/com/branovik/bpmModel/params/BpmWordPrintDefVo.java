package com.branovik.bpmModel.params;

import com.branovik.bpm.api.model.process.def.BpmWordPrintDef;

/**
 * A print template to save into definition defId; isAdd: true to add it, false to edit it.
 */
public class BpmWordPrintDefVo {
	private String defId;
	private boolean isAdd;
	private BpmWordPrintDef wordPrintDef;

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

	public BpmWordPrintDef getWordPrintDef() {
		return wordPrintDef;
	}

	public void setWordPrintDef(BpmWordPrintDef wordPrintDef) {
		this.wordPrintDef = wordPrintDef;
	}
}
