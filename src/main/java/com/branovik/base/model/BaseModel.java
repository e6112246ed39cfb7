package com.branovik.base.model;

import java.io.Serializable;

/**
 * The base of the models: each is serializable and keyed by an id of type PK.
 */
public abstract class BaseModel<PK extends Serializable> implements Serializable {
	private static final long serialVersionUID = 1L;

	public abstract PK getId();

	public abstract void setId(PK id);
}
