/*
 * Manages watermark assignments keyed by definition key, handing the shared logic the defKey and
 * watermarkId getters.
 */
package com.branovik.bpm.persistence.manager.impl;

import com.branovik.bpm.persistence.dao.BpmWatermarkProcessDao;
import com.branovik.bpm.persistence.manager.BpmWatermarkProcessManager;
import com.branovik.bpm.persistence.model.BpmWatermarkProcess;

import org.springframework.stereotype.Service;

@Service
public class BpmWatermarkProcessManagerImpl extends BpmWatermarkAssignManagerImpl<BpmWatermarkProcessDao, BpmWatermarkProcess>
		implements BpmWatermarkProcessManager {
	public BpmWatermarkProcessManagerImpl() {
		// The key getter decides which column isExist and batchAdd match on.
		super(BpmWatermarkProcess::getDefKey, BpmWatermarkProcess::getWatermarkId);
	}
}
