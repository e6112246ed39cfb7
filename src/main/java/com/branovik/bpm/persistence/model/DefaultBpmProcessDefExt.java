/*
 * Holds a definition's settings as a bean and resolves which form applies for a parent key and for
 * PC or mobile. The resolution itself is done by Form.byDefKey, which receives the definition's
 * own PC and mobile form together with the map of forms per parent key. Global and instance forms
 * are resolved the same way, each from its own fields.
 */
package com.branovik.bpm.persistence.model;

import com.branovik.bpm.api.model.form.FormType;
import com.branovik.bpm.api.model.process.def.BpmProcessDefExt;
import com.branovik.bpm.api.model.process.def.BpmVariableDef;
import com.branovik.bpm.api.model.process.def.BpmWordPrintDef;
import com.branovik.bpm.model.form.Form;

import java.util.List;
import java.util.Map;

/**
 * The settings of a definition: print templates, variables, its global and instance forms, and
 * those it uses when it runs as the subprocess of a parent key, per parent key and client.
 */
public class DefaultBpmProcessDefExt implements BpmProcessDefExt {
	/**
	 * Print templates; getWordPrintList is the one accessor here marked as an interface override.
	 */
	private List<BpmWordPrintDef> wordPrintList;
	private List<BpmVariableDef> variableList;
	private Form globalForm;
	private Form globalMobileForm;
	private Form instForm;
	private Form instMobileForm;
	/**
	 * Global forms keyed by parent definition key, then by form type; the global lookups pass this
	 * map.
	 */
	private Map<String, Map<FormType, Form>> subGlobalForms;
	/**
	 * Instance forms in the same layout, passed by the instance lookups.
	 */
	private Map<String, Map<FormType, Form>> subInstForms;

	/**
	 * Hands Form.byDefKey the parent key, the mobile flag, both own global forms and the
	 * per-parent global map; nodeDefSetting calls it once for PC and once for mobile.
	 */
	public Form getGlobalFormByDefKey(String parentDefKey, boolean mobile) {
		return Form.byDefKey(parentDefKey, mobile, globalForm, globalMobileForm, subGlobalForms);
	}

	/**
	 * Same as the global lookup, but over the instance fields.
	 */
	public Form getInstFormByDefKey(String parentDefKey, boolean mobile) {
		return Form.byDefKey(parentDefKey, mobile, instForm, instMobileForm, subInstForms);
	}

	@Override
	public List<BpmWordPrintDef> getWordPrintList() {
		return wordPrintList;
	}

	public void setWordPrintList(List<BpmWordPrintDef> wordPrintList) {
		this.wordPrintList = wordPrintList;
	}

	/**
	 * May be null; the variable service copies it into a new list and treats null as empty.
	 */
	public List<BpmVariableDef> getVariableList() {
		return variableList;
	}

	public void setVariableList(List<BpmVariableDef> variableList) {
		this.variableList = variableList;
	}

	public Form getGlobalForm() {
		return globalForm;
	}

	public void setGlobalForm(Form globalForm) {
		this.globalForm = globalForm;
	}

	public Form getGlobalMobileForm() {
		return globalMobileForm;
	}

	public void setGlobalMobileForm(Form globalMobileForm) {
		this.globalMobileForm = globalMobileForm;
	}

	public Form getInstForm() {
		return instForm;
	}

	public void setInstForm(Form instForm) {
		this.instForm = instForm;
	}

	public Form getInstMobileForm() {
		return instMobileForm;
	}

	public void setInstMobileForm(Form instMobileForm) {
		this.instMobileForm = instMobileForm;
	}

	public Map<String, Map<FormType, Form>> getSubGlobalForms() {
		return subGlobalForms;
	}

	public void setSubGlobalForms(Map<String, Map<FormType, Form>> subGlobalForms) {
		this.subGlobalForms = subGlobalForms;
	}

	public Map<String, Map<FormType, Form>> getSubInstForms() {
		return subInstForms;
	}

	public void setSubInstForms(Map<String, Map<FormType, Form>> subInstForms) {
		this.subInstForms = subInstForms;
	}
}
