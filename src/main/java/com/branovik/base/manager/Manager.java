package com.branovik.base.manager;

/**
 * The older name of BaseManager, with the type of the key.
 */
public interface Manager<PK, T> extends BaseManager<T> {
}
