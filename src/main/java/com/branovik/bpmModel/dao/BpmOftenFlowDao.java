/*
 * MyBatis-Plus mapper for frequently used flows (常用流程). Besides the inherited CRUD, it removes
 * rows by user and definition keys, looks one up by defkey, and offers two paged queries. Both
 * paged methods take an IPage and bind their Wrapper as "ew", the name MyBatis-Plus mapper SQL
 * uses to insert the wrapper's conditions.
 */
package com.branovik.bpmModel.dao;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.bpmModel.model.BpmOftenFlow;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 常用流程 
 */
public interface BpmOftenFlowDao extends BaseMapper<BpmOftenFlow>{

	/**
	 * 清除用户常用流程
	 * @param userId
	 * @param defkeys
	 */
	void removeByUserIdAndDefKeys(@Param("userId") String userId,@Param("defkeys") List<String> defkeys);
	
	/**
	 * Same as query, but also binds a String-to-String map as "map", so the mapper SQL gets extra
	 * named values besides the wrapper conditions.
	 */
	IPage<BpmOftenFlow> customQuery(IPage<BpmOftenFlow> page,@Param("map") Map<String,String> map,@Param("ew") Wrapper<BpmOftenFlow> ew);
	
	/**
	 * 根据defkey获取常用流程
	 * @param defkey
	 * @return
	 */
	public BpmOftenFlow getBpmOftenFlow(@Param("defkey") String defkey);
	
    /**
     * 按条件查询数据库并分页返回
     * @param page
     * @param ew
     * @return
     */
	IPage<BpmOftenFlow> query(IPage<BpmOftenFlow> page,@Param("ew") Wrapper<BpmOftenFlow> ew);
}
