package com.branovik.bpm.model.form;

import com.branovik.base.util.StringUtil;
import com.branovik.bpm.api.model.form.FormType;

import java.util.Map;

/**
 * A form of a definition or of a node: its category, its key or address, and the node it is
 * listed for.
 */
public class Form {
	/**
	 * The parent key that stands for the definition's own forms.
	 */
	private static final String LOCAL = "local_";

	private FormCategory type;
	private String formValue;
	private String nodeId;

	/**
	 * The form used when the definition runs under parentDefKey: its own form or mobileForm for an
	 * empty key or LOCAL, else the one that subForms keeps for that key and client.
	 */
	public static Form byDefKey(String parentDefKey, boolean mobile, Form form, Form mobileForm,
			Map<String, Map<FormType, Form>> subForms) {
		if (StringUtil.isEmpty(parentDefKey) || LOCAL.equals(parentDefKey)) {
			return mobile ? mobileForm : form;
		}
		Map<FormType, Form> forms = subForms == null ? null : subForms.get(parentDefKey);
		return forms == null ? null : forms.get(mobile ? FormType.MOBILE : FormType.PC);
	}

	public FormCategory getType() {
		return type;
	}

	public void setType(FormCategory type) {
		this.type = type;
	}

	public String getFormValue() {
		return formValue;
	}

	public void setFormValue(String formValue) {
		this.formValue = formValue;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}
}
