package com.branovik.bpmModel.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.bpmModel.model.BpmOftenFlowUser;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * User rows of a common flow. They are read and deleted by oftenFlowId, not by this entity's own
 * id.
 */
public interface BpmOftenFlowUserDao extends BaseMapper<BpmOftenFlowUser>{
	/**
	 * 
	 * <pre>
	 * 描述：根据常用流程ID获取常用流程人员列表
	 * </pre>
	 * @param oftenFlowId 
	 * @return List<BpmOftenFlowUser>
	 */
	List<BpmOftenFlowUser> getBpmOftenFlowUsers(@Param("oftenFlowId") String oftenFlowId);
	
	
	/**
	 * 
	 * <pre> 
	 * 描述：根据常用流程ID删除人员用户信息 
	 * </pre>
	 * @param oftenFlowId
	 */
	void removeByOftenFlowId(@Param("oftenFlowId") String oftenFlowId);
}
