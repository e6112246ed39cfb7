/*
 * Plain bean for a watermark row, with constants for the global type and the enabled status.
 */
package com.branovik.bpm.persistence.model;

import com.branovik.base.model.BaseModel;

/**
 * A system watermark; type global marks the global one, status 1 is enabled and 0 disabled.
 */
public class BpmWatermark extends BaseModel<String> {
	private static final long serialVersionUID = 1L;
	/**
	 * Matched against type to find the global watermark, the last fallback when no key or category
	 * link applies.
	 */
	public static final String TYPE_GLOBAL = "global";
	/**
	 * The global and by-id lookups return only watermarks with this status; any other value acts
	 * as disabled.
	 */
	public static final String STATUS_ENABLED = "1";

	protected String id;
	protected String name;
	protected String type;
	/**
	 * Kept as a string and compared with STATUS_ENABLED.
	 */
	protected String status;
	protected String content;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
