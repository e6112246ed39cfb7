/*
 * MyBatis-Plus mapper for BpmDeputy rows that adds two lookups to the inherited CRUD: a list by
 * agentId and a single row by userId.
 */
package com.branovik.bpmModel.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.bpmModel.model.BpmDeputy;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BpmDeputyDao extends BaseMapper<BpmDeputy>{
	public List<BpmDeputy> getByAgentId(@Param("agentId") String agentId);
	
	/**
	 * Returns one object, so the mapped query must match at most one row for a userId.
	 */
	public BpmDeputy getByUserId(@Param("userId") String userId);
}
