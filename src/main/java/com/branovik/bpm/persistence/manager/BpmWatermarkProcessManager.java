package com.branovik.bpm.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.model.CommonResult;
import com.branovik.bpm.persistence.model.BpmWatermarkProcess;

import java.util.List;

/**
 * The assignments of watermarks to processes, each to one watermark at most.
 */
public interface BpmWatermarkProcessManager extends BaseManager<BpmWatermarkProcess> {
	/**
	 * A failure naming the defKeys of the list that another watermark has, else success.
	 */
	CommonResult<String> isExist(List<BpmWatermarkProcess> list);

	/**
	 * Adds the list; a defKey that another watermark has moves to the list's watermark when isAllSave
	 * is 1 and stays where it is when 0.
	 */
	void batchAdd(List<BpmWatermarkProcess> list, int isAllSave);
}
