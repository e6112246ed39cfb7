/*
 * Manages watermark assignments keyed by category id, through the shared assignment logic.
 */
package com.branovik.bpm.persistence.manager.impl;

import com.branovik.bpm.persistence.dao.BpmWatermarkTypeDao;
import com.branovik.bpm.persistence.manager.BpmWatermarkTypeManager;
import com.branovik.bpm.persistence.model.BpmWatermarkType;

import org.springframework.stereotype.Service;

@Service
public class BpmWatermarkTypeManagerImpl extends BpmWatermarkAssignManagerImpl<BpmWatermarkTypeDao, BpmWatermarkType>
		implements BpmWatermarkTypeManager {
	public BpmWatermarkTypeManagerImpl() {
		// Passing typeId as the key makes the duplicate checks compare categories.
		super(BpmWatermarkType::getTypeId, BpmWatermarkType::getWatermarkId);
	}
}
