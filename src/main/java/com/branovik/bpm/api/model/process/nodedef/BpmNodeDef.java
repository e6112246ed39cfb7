package com.branovik.bpm.api.model.process.nodedef;

import com.branovik.bpm.api.constant.NodeType;
import com.branovik.bpm.api.model.form.FormType;
import com.branovik.bpm.api.model.process.nodedef.ext.SubProcessNodeDef;
import com.branovik.bpm.model.form.Form;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Map;

/**
 * A node of a process definition, with its forms and the forms it uses when the definition runs
 * as the subprocess of a parent key, per parent key and client. A SUBPROCESS node is a
 * SubProcessNodeDef.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type", visible = true, defaultImpl = BpmNodeDef.class)
@JsonSubTypes(@JsonSubTypes.Type(value = SubProcessNodeDef.class, name = "SUBPROCESS"))
public class BpmNodeDef {
	private String nodeId;
	private String name;
	private NodeType type;
	private Form form;
	private Form mobileForm;
	private Map<String, Map<FormType, Form>> subForms;

	public Form getSubForm(String parentDefKey, FormType formType) {
		return Form.byDefKey(parentDefKey, FormType.MOBILE.equals(formType), form, mobileForm, subForms);
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public NodeType getType() {
		return type;
	}

	public void setType(NodeType type) {
		this.type = type;
	}

	public Form getForm() {
		return form;
	}

	public void setForm(Form form) {
		this.form = form;
	}

	public Form getMobileForm() {
		return mobileForm;
	}

	public void setMobileForm(Form mobileForm) {
		this.mobileForm = mobileForm;
	}

	public Map<String, Map<FormType, Form>> getSubForms() {
		return subForms;
	}

	public void setSubForms(Map<String, Map<FormType, Form>> subForms) {
		this.subForms = subForms;
	}
}
