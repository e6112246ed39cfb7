/*
 * Plain persistence bean mapped to the bpm_definition table.
 */
package com.branovik.bpm.persistence.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.model.BaseModel;

/**
 * A process definition as the designer stores it: its key, name, category and XML.
 */
@TableName("bpm_definition")
public class DefaultBpmDefinition extends BaseModel<String> {
	private static final long serialVersionUID = 1L;

	protected String id;
	/**
	 * Used to find a watermark's key links when the watermark for an instance is resolved.
	 */
	protected String defKey;
	protected String name;
	/**
	 * Category id; the watermark lookup falls back to the links on it.
	 */
	protected String typeId;
	/**
	 * Holds the definition XML as text.
	 */
	protected String defXml;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public String getDefKey() {
		return defKey;
	}

	public void setDefKey(String defKey) {
		this.defKey = defKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getDefXml() {
		return defXml;
	}

	public void setDefXml(String defXml) {
		this.defXml = defXml;
	}
}
