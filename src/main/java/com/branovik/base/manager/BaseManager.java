package com.branovik.base.manager;

import com.baomidou.mybatisplus.extension.service.IService;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;

import java.io.Serializable;

/**
 * The operations common to the managers, over MyBatis-Plus's service.
 */
public interface BaseManager<T> extends IService<T> {
	T get(Serializable id);

	void create(T entity);

	void update(T entity);

	/**
	 * Creates the entity when its id is empty or unknown, else updates it.
	 */
	void createOrUpdate(T entity);

	void remove(Serializable id);

	void removeByIds(String... ids);

	/**
	 * The page of the rows that meet every condition of the filter.
	 */
	PageList<T> query(QueryFilter<T> queryFilter);
}
