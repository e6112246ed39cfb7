package com.branovik.bpm.model.form;

/**
 * INNER: a form of the form service, named by its key; URL: a page named by its address.
 */
public enum FormCategory {
	INNER, URL
}
