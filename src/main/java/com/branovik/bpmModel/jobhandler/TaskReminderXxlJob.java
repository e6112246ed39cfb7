/*
 * XXL-JOB handler for task reminders (催办). When the scheduler fires the job named
 * taskReminderXxlJob, it makes a fixed account the current user and passes the work to
 * BpmTaskReminderManager.
 */
package com.branovik.bpmModel.jobhandler;

import com.branovik.bpm.persistence.manager.BpmTaskReminderManager;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.annotation.XxlJob;
import com.xxl.job.core.log.XxlJobLogger;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 任务催办的定时触发类
 */
@Component
public class TaskReminderXxlJob {

	@Resource
	BpmTaskReminderManager bpmTaskReminderManager;

	@XxlJob("taskReminderXxlJob")
	public ReturnT<String> taskReminderXxlJob(String param) throws Exception {
		XxlJobLogger.log("XXL-JOB, 开始执行催办任务.");
		String defaultAccount = "admin";
		// The user context is set before executeTaskReminderJob runs, so the reminder work has a
		// current user.
		ContextUtil.setCurrentUserByAccount(defaultAccount);
		bpmTaskReminderManager.executeTaskReminderJob();
		XxlJobLogger.log("XXL-JOB, 成功执行催办任务.");
		// If the manager throws, the exception leaves the method and this success result is never
		// returned.
		return ReturnT.SUCCESS;
	}
}
