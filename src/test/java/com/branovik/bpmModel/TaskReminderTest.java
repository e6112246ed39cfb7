/*
 * Runs the task-reminder job over reminder rows written with plain SQL, once through the handler
 * registered with the XXL-JOB executor and once by calling the manager directly. Messages are
 * written to the log, and the captured output reads them from there.
 */
package com.branovik.bpmModel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branovik.bpm.persistence.manager.BpmTaskReminderManager;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.executor.XxlJobExecutor;

import java.sql.Timestamp;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@ExtendWith(OutputCaptureExtension.class)
class TaskReminderTest extends BpmModelTest {
	private static final long MINUTE = 60000L;
	private final long now = System.currentTimeMillis();

	@Autowired
	BpmTaskReminderManager bpmTaskReminderManager;

	@BeforeEach
	void tasks() {
		jdbc.update("DELETE FROM BPM_TASK_REMINDER");
		jdbc.update("MERGE INTO BPM_TASK KEY(ID_) VALUES ('rt1', '审批', 'u1'), ('rt2', '审批', 'u2'), ('rt3', '审批', 'u3')");
	}

	private void reminder(String id, long nextTime, int timesLeft) {
		// The task id is "r" plus the id, so t1 points at task rt1. That task's user, u1, receives
		// msg-t1. The last column, 30, is the interval in minutes.
		jdbc.update("INSERT INTO BPM_TASK_REMINDER VALUES (?, ?, ?, ?, ?, 30)", id, "r" + id, "msg-" + id,
				new Timestamp(nextTime), timesLeft);
	}

	private Map<String, Object> row(String id) {
		return jdbc.queryForMap("SELECT TIMES_LEFT_, NEXT_TIME_ FROM BPM_TASK_REMINDER WHERE ID_ = ?", id);
	}

	@Test
	void theRegisteredHandlerSendsADueReminder(CapturedOutput output) throws Exception {
		reminder("t1", now - MINUTE, 2);
		assertEquals(ReturnT.SUCCESS_CODE, XxlJobExecutor.loadJobHandler("taskReminderXxlJob").execute("").getCode());
		assertTrue(output.getOut().contains("Message to u1: msg-t1"));
		assertEquals(1, row("t1").get("TIMES_LEFT_"));
	}

	@Test
	void onlyDueRemindersWithTimesLeftAreSentAndMovedOn() {
		reminder("t1", now - MINUTE, 2);
		reminder("t2", now - MINUTE, 0);
		reminder("t3", now + 60 * MINUTE, 3);
		bpmTaskReminderManager.executeTaskReminderJob();
		assertEquals(1, row("t1").get("TIMES_LEFT_"));
		// t1 was due at now minus 1 minute with 2 sends left. One send drops the count to 1 and
		// adds 30 minutes, giving now plus 29 minutes.
		assertEquals(new Timestamp(now + 29 * MINUTE), row("t1").get("NEXT_TIME_"));
		assertEquals(0, row("t2").get("TIMES_LEFT_"));
		assertEquals(3, row("t3").get("TIMES_LEFT_"));
		// A second run sends nothing: t1 is no longer due, t2 has no sends left, and t3 is an hour
		// away.
		bpmTaskReminderManager.executeTaskReminderJob();
		assertEquals(1, row("t1").get("TIMES_LEFT_"));
	}
}
