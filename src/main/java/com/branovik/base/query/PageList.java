package com.branovik.base.query;

import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

/**
 * One page of a list: its rows, the count of all matching rows, the page number and its size.
 */
public class PageList<T> {
	private final List<T> rows;
	private final long total;
	private final long page;
	private final long pageSize;

	public PageList(IPage<T> page) {
		this.rows = page.getRecords();
		this.total = page.getTotal();
		this.page = page.getCurrent();
		this.pageSize = page.getSize();
	}

	public List<T> getRows() {
		return rows;
	}

	public long getTotal() {
		return total;
	}

	public long getPage() {
		return page;
	}

	public long getPageSize() {
		return pageSize;
	}
}
