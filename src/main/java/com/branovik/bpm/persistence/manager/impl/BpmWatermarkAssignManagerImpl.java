/*
 * Checks and saves watermark assignments for any entity that pairs a key column with a watermark
 * id column, so the definition-key and category managers share one logic. Subclasses pass the two
 * getters to the constructor. Both the check and the batch save first load the stored rows for the
 * incoming keys, then compare each item's watermark id with the stored one.
 */
package com.branovik.bpm.persistence.manager.impl;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.model.CommonResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * The assignments of watermarks to keys (definition keys or categories) that the process and
 * category managers share; a key is assigned to one watermark at most.
 */
public abstract class BpmWatermarkAssignManagerImpl<M extends BaseMapper<T>, T> extends BaseManagerImpl<M, T> {
	/**
	 * Serves both to read a key from an item and as the column reference in queries and updates.
	 */
	private final SFunction<T, String> key;
	private final SFunction<T, String> watermarkId;

	protected BpmWatermarkAssignManagerImpl(SFunction<T, String> key, SFunction<T, String> watermarkId) {
		this.key = key;
		this.watermarkId = watermarkId;
	}

	/**
	 * Reports each incoming key stored under a different watermark id; a key stored under the same
	 * id, or not stored at all, passes.
	 */
	public CommonResult<String> isExist(List<T> list) {
		Map<String, T> assigned = assigned(list);
		List<String> taken = new ArrayList<String>();
		for (T item : list) {
			if (isTaken(assigned, item)) {
				taken.add(key.apply(item));
			}
		}
		if (taken.isEmpty()) {
			return new CommonResult<String>(true, "未分配给其他水印");
		}
		return new CommonResult<String>(false, "已分配给其他水印:" + String.join(",", taken));
	}

	/**
	 * Inserts items whose key is not stored yet; a key held by another watermark moves to the
	 * item's watermark only when isAllSave is 1, and a key already stored with the same id is
	 * skipped.
	 */
	public void batchAdd(List<T> list, int isAllSave) {
		Map<String, T> assigned = assigned(list);
		for (T item : list) {
			if (!assigned.containsKey(key.apply(item))) {
				save(item);
			} else if (isAllSave == 1 && isTaken(assigned, item)) {
				// The update matches on the key alone, so every stored row with that key gets the
				// new watermark id.
				lambdaUpdate().eq(key, key.apply(item)).set(watermarkId, watermarkId.apply(item)).update();
			}
		}
	}

	private boolean isTaken(Map<String, T> assigned, T item) {
		T current = assigned.get(key.apply(item));
		return current != null && !watermarkId.apply(current).equals(watermarkId.apply(item));
	}

	/**
	 * The assignments of the list's keys, by key.
	 */
	private Map<String, T> assigned(List<T> list) {
		List<String> keys = list.stream().map(key).collect(Collectors.toList());
		// An empty list skips the query and yields an empty map.
		if (keys.isEmpty()) {
			return Collections.emptyMap();
		}
		// When several rows share a key, the merge keeps the first one listed, so isTaken compares
		// with that row only.
		return lambdaQuery().in(key, keys).list().stream().collect(Collectors.toMap(key, Function.identity(), (a, b) -> a));
	}
}
