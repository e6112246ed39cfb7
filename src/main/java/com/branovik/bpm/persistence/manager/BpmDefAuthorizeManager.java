package com.branovik.bpm.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.bpm.persistence.model.BpmDefAuthorize;

public interface BpmDefAuthorizeManager extends BaseManager<BpmDefAuthorize> {
	/**
	 * Whether the key of definition defId is granted to userId, or to leadId, the leader for whom
	 * the user starts it; instId changes nothing here.
	 */
	Boolean getStartRightByUserIdAndDefId(String userId, String defId, String leadId, String instId);
}
