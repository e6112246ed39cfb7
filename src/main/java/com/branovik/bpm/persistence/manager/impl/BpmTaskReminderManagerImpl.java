/*
 * Sends due task reminders: each reminder whose next time has passed and that still has sends left
 * is messaged to its task's assignee, counted down, rescheduled and saved, one row at a time.
 */
package com.branovik.bpm.persistence.manager.impl;

import com.branovik.base.feign.MessageFeignService;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.bpm.persistence.dao.BpmTaskReminderDao;
import com.branovik.bpm.persistence.manager.BpmTaskReminderManager;
import com.branovik.bpm.persistence.model.BpmTaskReminder;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class BpmTaskReminderManagerImpl extends BaseManagerImpl<BpmTaskReminderDao, BpmTaskReminder> implements BpmTaskReminderManager {
	@Resource
	MessageFeignService messageFeignService;

	@Override
	public void executeTaskReminderJob() {
		// Due means nextTime at or before now and timesLeft above zero, so a reminder is no longer
		// picked once its count reaches zero.
		for (BpmTaskReminder reminder : lambdaQuery().le(BpmTaskReminder::getNextTime, new Date())
				.gt(BpmTaskReminder::getTimesLeft, 0).list()) {
			messageFeignService.send(baseMapper.getAssigneeId(reminder.getTaskId()), reminder.getMsg());
			reminder.setTimesLeft(reminder.getTimesLeft() - 1);
			// Steps from the old nextTime, not from now: an interval of 30 adds 30 × 60000 =
			// 1,800,000 ms, and the long literal keeps the product in long arithmetic; if runs
			// were missed, the new time may still be past and the next run sends again.
			reminder.setNextTime(new Date(reminder.getNextTime().getTime() + reminder.getInterval() * 60000L));
			updateById(reminder);
		}
	}
}
