/*
 * Generic holder that DefaultBpmDefinitionAccessor fills from a definition's XML; T fixes the
 * concrete settings class, so callers get that type without a cast.
 */
package com.branovik.bpm.api.model.process.def;

import com.branovik.bpm.api.model.process.nodedef.BpmNodeDef;

import java.util.ArrayList;
import java.util.List;

/**
 * A process definition: its nodes and its settings.
 */
public class BpmProcessDef<T extends BpmProcessDefExt> {
	/**
	 * Starts empty, so iterating over the nodes of a newly built definition needs no null check.
	 */
	private List<BpmNodeDef> bpmnNodeDefs = new ArrayList<BpmNodeDef>();
	private T processDefExt;

	public List<BpmNodeDef> getBpmnNodeDefs() {
		return bpmnNodeDefs;
	}

	public void setBpmnNodeDefs(List<BpmNodeDef> bpmnNodeDefs) {
		this.bpmnNodeDefs = bpmnNodeDefs;
	}

	public T getProcessDefExt() {
		return processDefExt;
	}

	public void setProcessDefExt(T processDefExt) {
		this.processDefExt = processDefExt;
	}
}
