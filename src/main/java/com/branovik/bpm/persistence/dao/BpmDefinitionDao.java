package com.branovik.bpm.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.bpm.persistence.model.DefaultBpmDefinition;

import org.apache.ibatis.annotations.Select;

public interface BpmDefinitionDao extends BaseMapper<DefaultBpmDefinition> {
	/**
	 * The definition that the instance instId runs; instances are the platform runtime's rows.
	 */
	@Select("SELECT D.* FROM BPM_DEFINITION D JOIN BPM_PRO_INST I ON I.PROC_DEF_ID_ = D.ID_ WHERE I.ID_ = #{instId}")
	DefaultBpmDefinition getByInstId(String instId);
}
