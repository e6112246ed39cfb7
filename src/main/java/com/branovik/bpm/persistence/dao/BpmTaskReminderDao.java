package com.branovik.bpm.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.bpm.persistence.model.BpmTaskReminder;

import org.apache.ibatis.annotations.Select;

public interface BpmTaskReminderDao extends BaseMapper<BpmTaskReminder> {
	/**
	 * The assignee of a task of the platform runtime.
	 */
	@Select("SELECT ASSIGNEE_ID_ FROM BPM_TASK WHERE ID_ = #{taskId}")
	String getAssigneeId(String taskId);
}
