/*
 * Holds what BaseManagerImpl.query reads: the page bean gives the page number and size, and each
 * QueryField becomes one equality on the column mapped from its property.
 */
package com.branovik.base.query;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of a list request: the page to return and equality conditions on the model's
 * properties, all of which must hold.
 */
public class QueryFilter<T> {
	/**
	 * Defaults to page 1 with 10 rows, so a filter that never sets a page bean gets the first ten
	 * rows.
	 */
	private PageBean pageBean = new PageBean();
	/**
	 * Starts empty, which leaves the query unfiltered.
	 */
	private List<QueryField> querys = new ArrayList<QueryField>();

	public PageBean getPageBean() {
		return pageBean;
	}

	public void setPageBean(PageBean pageBean) {
		this.pageBean = pageBean;
	}

	public List<QueryField> getQuerys() {
		return querys;
	}

	public void setQuerys(List<QueryField> querys) {
		this.querys = querys;
	}

	public static class PageBean {
		private long page = 1;
		private long pageSize = 10;

		public long getPage() {
			return page;
		}

		public void setPage(long page) {
			this.page = page;
		}

		public long getPageSize() {
			return pageSize;
		}

		public void setPageSize(long pageSize) {
			this.pageSize = pageSize;
		}
	}

	/**
	 * property is a model property name, not a column; a name the model lacks makes query throw
	 * IllegalArgumentException.
	 */
	public static class QueryField {
		private String property;
		private Object value;

		public String getProperty() {
			return property;
		}

		public void setProperty(String property) {
			this.property = property;
		}

		public Object getValue() {
			return value;
		}

		public void setValue(Object value) {
			this.value = value;
		}
	}
}
