package com.branovik.base.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * The older name of MyBatis-Plus's BaseMapper, with the type of the key.
 */
public interface MyBatisDao<PK, T> extends BaseMapper<T> {
}
