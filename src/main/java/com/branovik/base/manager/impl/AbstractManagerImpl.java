package com.branovik.base.manager.impl;

import com.branovik.base.dao.MyBatisDao;
import com.branovik.base.manager.Manager;

/**
 * The older form of BaseManagerImpl: its subclasses hand in their DAO through getDao(), and every
 * inherited operation runs against it.
 */
public abstract class AbstractManagerImpl<PK, T> extends BaseManagerImpl<MyBatisDao<PK, T>, T> implements Manager<PK, T> {
	protected abstract MyBatisDao<PK, T> getDao();

	@Override
	public MyBatisDao<PK, T> getBaseMapper() {
		return getDao();
	}
}
