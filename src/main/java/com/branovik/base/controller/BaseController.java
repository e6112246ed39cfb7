package com.branovik.base.controller;

import com.branovik.base.manager.BaseManager;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The base of the controllers: baseService is the manager of type M.
 */
public abstract class BaseController<M extends BaseManager<T>, T> {
	protected M baseService;

	/**
	 * A raw subclass leaves M at its bound, which every manager matches: it gets no baseService
	 * and uses a manager of its own.
	 */
	@Autowired
	public void setBaseService(ObjectProvider<M> baseService) {
		this.baseService = baseService.getIfUnique();
	}
}
