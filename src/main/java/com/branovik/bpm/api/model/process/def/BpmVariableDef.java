package com.branovik.bpm.api.model.process.def;

/**
 * A variable of a process definition; an empty nodeId makes it a variable of the whole
 * definition.
 */
public class BpmVariableDef {
	private String varKey;
	private String name;
	private String dataType;
	private String nodeId;

	public String getVarKey() {
		return varKey;
	}

	public void setVarKey(String varKey) {
		this.varKey = varKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}
}
