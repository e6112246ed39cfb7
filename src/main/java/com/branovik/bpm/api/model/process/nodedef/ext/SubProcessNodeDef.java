package com.branovik.bpm.api.model.process.nodedef.ext;

import com.branovik.bpm.api.model.process.def.BpmProcessDef;
import com.branovik.bpm.api.model.process.def.BpmProcessDefExt;
import com.branovik.bpm.api.model.process.nodedef.BpmNodeDef;
import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * A node that runs the definition of the key childDefKey as a subprocess.
 */
public class SubProcessNodeDef extends BpmNodeDef {
	private String childDefKey;
	private BpmProcessDef<? extends BpmProcessDefExt> childBpmProcessDef;

	public String getChildDefKey() {
		return childDefKey;
	}

	public void setChildDefKey(String childDefKey) {
		this.childDefKey = childDefKey;
	}

	/**
	 * The child's definition, set when this node's definition is loaded.
	 */
	@JsonIgnore
	public BpmProcessDef<? extends BpmProcessDefExt> getChildBpmProcessDef() {
		return childBpmProcessDef;
	}

	public void setChildBpmProcessDef(BpmProcessDef<? extends BpmProcessDefExt> childBpmProcessDef) {
		this.childBpmProcessDef = childBpmProcessDef;
	}
}
