/*
 * Plain bean for a link row between a watermark and a category.
 */
package com.branovik.bpm.persistence.model;

import com.branovik.base.model.BaseModel;

/**
 * The assignment of a watermark to a process category, BPM_DEFINITION.TYPE_ID_.
 */
public class BpmWatermarkType extends BaseModel<String> {
	private static final long serialVersionUID = 1L;

	protected String id;
	protected String watermarkId;
	/**
	 * Matched against the definition's typeId when an instance's watermark is resolved, after the
	 * key links find no enabled watermark.
	 */
	protected String typeId;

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

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
}
