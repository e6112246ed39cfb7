/*
 * Service contract for deputy (代理) records on top of BaseManager. It offers lookups by agentId and
 * by userId, a save that reports its outcome as a CommonResult message, and a userId lookup that
 * accepts an Optional.
 */
package com.branovik.bpmModel.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.model.CommonResult;
import com.branovik.bpmModel.model.BpmDeputy;

import java.util.List;
import java.util.Optional;

import org.apache.ibatis.annotations.Param;

/**
 * BpmDeputyManager 业务类定义
 */
public interface BpmDeputyManager extends BaseManager<BpmDeputy>{
	/**
     * 根据被代理人ID查找代理信息
     * @param agentId 被代理用户ID
     * @return
     */
	List<BpmDeputy> getByAgentId(@Param("agentId") String agentId);
	
	BpmDeputy getByUserId(@Param("userId") String userId);
	
	CommonResult<String> saveBpmDeputy(BpmDeputy entity);
	
	/**
	 * Takes the user ID as an Optional, so a caller can pass an absent value.
	 */
	BpmDeputy getByUserIdWrapper(Optional<String> userId);
}
