/*
 * Plain bean for one reminder's schedule and message; the reminder job reads it and rewrites
 * nextTime and timesLeft after each send.
 */
package com.branovik.bpm.persistence.model;

import com.branovik.base.model.BaseModel;

import java.util.Date;

/**
 * A reminder on a task: its message is sent to the task's assignee at nextTime, then every
 * interval minutes while timesLeft lasts.
 */
public class BpmTaskReminder extends BaseModel<String> {
	private static final long serialVersionUID = 1L;

	protected String id;
	protected String taskId;
	protected String msg;
	/**
	 * Next due moment; the job moves it on by interval minutes after each send.
	 */
	protected Date nextTime;
	/**
	 * Sends remaining; the job picks only rows above zero and lowers the count by one per send.
	 */
	protected Integer timesLeft;
	/**
	 * Minutes between sends; the job multiplies it by 60000 to get milliseconds.
	 */
	protected Integer interval;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Date getNextTime() {
		return nextTime;
	}

	public void setNextTime(Date nextTime) {
		this.nextTime = nextTime;
	}

	public Integer getTimesLeft() {
		return timesLeft;
	}

	public void setTimesLeft(Integer timesLeft) {
		this.timesLeft = timesLeft;
	}

	public Integer getInterval() {
		return interval;
	}

	public void setInterval(Integer interval) {
		this.interval = interval;
	}
}
