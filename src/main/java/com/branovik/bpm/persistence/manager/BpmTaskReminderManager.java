package com.branovik.bpm.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.bpm.persistence.model.BpmTaskReminder;

public interface BpmTaskReminderManager extends BaseManager<BpmTaskReminder> {
	/**
	 * Sends each reminder that is due and has times left to its task's assignee, then counts it
	 * down and moves its next time on by its interval.
	 */
	void executeTaskReminderJob();
}
