package com.branovik.bpm.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.model.CommonResult;
import com.branovik.bpm.persistence.model.BpmWatermark;

import java.util.List;

public interface BpmWatermarkManager extends BaseManager<BpmWatermark> {
	/**
	 * The enabled watermark of type global.
	 */
	BpmWatermark getGlobal();

	/**
	 * The watermark id to show: only an enabled one.
	 */
	BpmWatermark getData(String id);

	CommonResult<String> saveData(BpmWatermark bpmWatermark);

	CommonResult<String> changeStatus(String id, String status);

	List<BpmWatermark> getByType(String type);

	/**
	 * Removes the watermarks with their process and category assignments.
	 */
	void batchRemove(String... ids);

	/**
	 * The enabled watermark assigned to the key of the instance's definition, else to its
	 * category, else the global one.
	 */
	BpmWatermark getByInstId(String instId);
}
