/*
 * Plain persistence bean for one route variable, looked up by the pair of definition key and
 * variable key.
 */
package com.branovik.bpm.persistence.model;

import com.branovik.base.model.BaseModel;

/**
 * A route variable of the definitions of a key.
 */
public class BpmRouteVar extends BaseModel<String> {
	private static final long serialVersionUID = 1L;

	protected String id;
	/**
	 * Together with varKey, the pair the route-variable manager queries on to find the row to
	 * edit.
	 */
	protected String defKey;
	protected String varKey;
	protected String name;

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

	public String getVarKey() {
		return varKey;
	}

	public void setVarKey(String varKey) {
		this.varKey = varKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
