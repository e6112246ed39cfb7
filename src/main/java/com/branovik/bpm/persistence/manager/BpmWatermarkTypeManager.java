package com.branovik.bpm.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.model.CommonResult;
import com.branovik.bpm.persistence.model.BpmWatermarkType;

import java.util.List;

/**
 * The assignments of watermarks to categories, each to one watermark at most.
 */
public interface BpmWatermarkTypeManager extends BaseManager<BpmWatermarkType> {
	/**
	 * A failure naming the typeIds of the list that another watermark has, else success.
	 */
	CommonResult<String> isExist(List<BpmWatermarkType> list);

	/**
	 * Adds the list; a typeId that another watermark has moves to the list's watermark when isAllSave
	 * is 1 and stays where it is when 0.
	 */
	void batchAdd(List<BpmWatermarkType> list, int isAllSave);
}
