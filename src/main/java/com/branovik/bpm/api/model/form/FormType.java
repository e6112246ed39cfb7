package com.branovik.bpm.api.model.form;

/**
 * The client a form is made for.
 */
public enum FormType {
	PC, MOBILE
}
