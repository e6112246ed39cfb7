package com.branovik.bpm.persistence.model;

import com.branovik.base.model.BaseModel;

/**
 * A grant of the right to start the definitions of a key to a user.
 */
public class BpmDefAuthorize extends BaseModel<String> {
	private static final long serialVersionUID = 1L;

	protected String id;
	protected String defKey;
	protected String userId;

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

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
