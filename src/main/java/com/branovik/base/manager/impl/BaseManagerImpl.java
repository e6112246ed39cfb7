/*
 * Implements the shared manager operations by handing each one to MyBatis-Plus's ServiceImpl,
 * whose mapper M runs the SQL; only query adds logic, turning a QueryFilter into a wrapper and a
 * page request.
 */
package com.branovik.base.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;

import java.io.Serializable;
import java.util.Arrays;

public class BaseManagerImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> implements BaseManager<T> {
	@Override
	public T get(Serializable id) {
		return getById(id);
	}

	@Override
	public void create(T entity) {
		save(entity);
	}

	@Override
	public void update(T entity) {
		updateById(entity);
	}

	@Override
	public void createOrUpdate(T entity) {
		saveOrUpdate(entity);
	}

	@Override
	public void remove(Serializable id) {
		removeById(id);
	}

	@Override
	public void removeByIds(String... ids) {
		// Wrapping the array as a list selects ServiceImpl's collection overload; passing ids on
		// directly would call this same varargs method again.
		removeByIds(Arrays.asList(ids));
	}

	@Override
	public PageList<T> query(QueryFilter<T> queryFilter) {
		TableInfo tableInfo = TableInfoHelper.getTableInfo(getEntityClass());
		QueryWrapper<T> wrapper = new QueryWrapper<T>();
		for (QueryFilter.QueryField field : queryFilter.getQuerys()) {
			// Each condition adds column = value, joined by AND; an empty query list leaves the
			// page unfiltered.
			wrapper.eq(column(tableInfo, field.getProperty()), field.getValue());
		}
		QueryFilter.PageBean pageBean = queryFilter.getPageBean();
		// Page numbers start at 1, so the default bean (page 1, size 10) returns the first ten
		// rows.
		return new PageList<T>(page(new Page<T>(pageBean.getPage(), pageBean.getPageSize()), wrapper));
	}

	/**
	 * The column of a property of the model; a name that is not one of its properties is refused.
	 */
	private static String column(TableInfo tableInfo, String property) {
		// The key is tested first because MyBatis-Plus keeps it outside the field list; a null
		// property skips this test and then fails below with "No such property: null".
		if (property != null && property.equals(tableInfo.getKeyProperty())) {
			return tableInfo.getKeyColumn();
		}
		return tableInfo.getFieldList().stream().filter(f -> f.getProperty().equals(property))
				.map(TableFieldInfo::getColumn).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("No such property: " + property));
	}
}
