/*
 * Stores system watermarks and picks the one that applies to a process instance. A watermark is
 * linked to definition keys or categories through two link tables, and removal deletes those links
 * together with the watermarks in one transaction. For an instance, the lookup tries the key
 * links, then the category links, then the enabled global watermark, accepting only enabled
 * watermarks at each step.
 */
package com.branovik.bpm.persistence.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.StringUtil;
import com.branovik.bpm.persistence.dao.BpmDefinitionDao;
import com.branovik.bpm.persistence.dao.BpmWatermarkDao;
import com.branovik.bpm.persistence.dao.BpmWatermarkProcessDao;
import com.branovik.bpm.persistence.dao.BpmWatermarkTypeDao;
import com.branovik.bpm.persistence.manager.BpmWatermarkManager;
import com.branovik.bpm.persistence.model.BpmWatermark;
import com.branovik.bpm.persistence.model.BpmWatermarkProcess;
import com.branovik.bpm.persistence.model.BpmWatermarkType;
import com.branovik.bpm.persistence.model.DefaultBpmDefinition;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BpmWatermarkManagerImpl extends BaseManagerImpl<BpmWatermarkDao, BpmWatermark> implements BpmWatermarkManager {
	@Resource
	BpmWatermarkProcessDao bpmWatermarkProcessDao;
	@Resource
	BpmWatermarkTypeDao bpmWatermarkTypeDao;
	@Resource
	BpmDefinitionDao bpmDefinitionDao;

	@Override
	public BpmWatermark getGlobal() {
		// Only an enabled watermark of the global type counts; with several, the first listed is
		// returned, and null when there is none.
		List<BpmWatermark> list = lambdaQuery().eq(BpmWatermark::getType, BpmWatermark.TYPE_GLOBAL)
				.eq(BpmWatermark::getStatus, BpmWatermark.STATUS_ENABLED).list();
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public BpmWatermark getData(String id) {
		// A disabled watermark yields null just as an unknown id does, which lets firstEnabled
		// skip disabled assignments.
		return lambdaQuery().eq(BpmWatermark::getId, id).eq(BpmWatermark::getStatus, BpmWatermark.STATUS_ENABLED).one();
	}

	@Override
	public CommonResult<String> saveData(BpmWatermark bpmWatermark) {
		// An empty id marks a new watermark, so the message is picked from the id as it arrives,
		// before the save.
		String msg = StringUtil.isEmpty(bpmWatermark.getId()) ? "添加水印成功" : "更新水印成功";
		createOrUpdate(bpmWatermark);
		return new CommonResult<String>(true, msg);
	}

	@Override
	public CommonResult<String> changeStatus(String id, String status) {
		BpmWatermark bpmWatermark = get(id);
		// An unknown id gives a failed result rather than an exception.
		if (bpmWatermark == null) {
			return new CommonResult<String>(false, "水印不存在");
		}
		bpmWatermark.setStatus(status);
		update(bpmWatermark);
		return new CommonResult<String>(true, "修改状态成功");
	}

	@Override
	public List<BpmWatermark> getByType(String type) {
		// Unlike getGlobal, returns watermarks of the type in any status.
		return lambdaQuery().eq(BpmWatermark::getType, type).list();
	}

	@Override
	@Transactional
	public void batchRemove(String... ids) {
		// Link rows are deleted first, then the watermarks; under @Transactional a runtime
		// exception in any of the three deletes rolls back all of them.
		List<String> idList = Arrays.asList(ids);
		bpmWatermarkProcessDao.delete(new LambdaQueryWrapper<BpmWatermarkProcess>().in(BpmWatermarkProcess::getWatermarkId, idList));
		bpmWatermarkTypeDao.delete(new LambdaQueryWrapper<BpmWatermarkType>().in(BpmWatermarkType::getWatermarkId, idList));
		removeByIds(idList);
	}

	@Override
	public BpmWatermark getByInstId(String instId) {
		// When no definition is found for the instance, the result goes straight to the global
		// watermark.
		DefaultBpmDefinition definition = bpmDefinitionDao.getByInstId(instId);
		BpmWatermark bpmWatermark = null;
		if (definition != null) {
			// Key links win over category links; a key linked only to disabled watermarks falls
			// through to the category.
			bpmWatermark = firstEnabled(bpmWatermarkProcessDao.selectList(new LambdaQueryWrapper<BpmWatermarkProcess>()
					.eq(BpmWatermarkProcess::getDefKey, definition.getDefKey())), BpmWatermarkProcess::getWatermarkId);
			if (bpmWatermark == null) {
				bpmWatermark = firstEnabled(bpmWatermarkTypeDao.selectList(new LambdaQueryWrapper<BpmWatermarkType>()
						.eq(BpmWatermarkType::getTypeId, definition.getTypeId())), BpmWatermarkType::getWatermarkId);
			}
		}
		// Still null when no global watermark is enabled.
		return bpmWatermark != null ? bpmWatermark : getGlobal();
	}

	/**
	 * Walks the assignments in query order, reading one watermark per assignment, and returns the
	 * first enabled one, or null.
	 */
	private <T> BpmWatermark firstEnabled(List<T> assignments, Function<T, String> watermarkId) {
		for (T assignment : assignments) {
			BpmWatermark bpmWatermark = getData(watermarkId.apply(assignment));
			if (bpmWatermark != null) {
				return bpmWatermark;
			}
		}
		return null;
	}
}
