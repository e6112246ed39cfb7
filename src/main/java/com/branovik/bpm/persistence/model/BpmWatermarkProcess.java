/*
 * Plain bean for a link row between a watermark and a definition key.
 */
package com.branovik.bpm.persistence.model;

import com.branovik.base.model.BaseModel;

/**
 * The assignment of a watermark to the processes of a definition key.
 */
public class BpmWatermarkProcess extends BaseModel<String> {
	private static final long serialVersionUID = 1L;

	protected String id;
	/**
	 * Copied onto the stored rows of the same key when a batch save overrides them.
	 */
	protected String watermarkId;
	/**
	 * The key column the process assignment manager matches on.
	 */
	protected String defKey;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public String getWatermarkId() {
		return watermarkId;
	}

	public void setWatermarkId(String watermarkId) {
		this.watermarkId = watermarkId;
	}

	public String getDefKey() {
		return defKey;
	}

	public void setDefKey(String defKey) {
		this.defKey = defKey;
	}
}
