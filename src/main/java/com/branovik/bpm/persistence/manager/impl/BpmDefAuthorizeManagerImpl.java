/*
 * Answers start rights by resolving the definition id to its key, then counting the grants on that
 * key for the user or the leader.
 */
package com.branovik.bpm.persistence.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.bpm.persistence.dao.BpmDefAuthorizeDao;
import com.branovik.bpm.persistence.dao.BpmDefinitionDao;
import com.branovik.bpm.persistence.manager.BpmDefAuthorizeManager;
import com.branovik.bpm.persistence.model.BpmDefAuthorize;
import com.branovik.bpm.persistence.model.DefaultBpmDefinition;

import java.util.Arrays;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Grants of the right to start definitions: a grant names a key, so it holds for every version.
 */
@Service
public class BpmDefAuthorizeManagerImpl extends BaseManagerImpl<BpmDefAuthorizeDao, BpmDefAuthorize> implements BpmDefAuthorizeManager {
	@Resource
	BpmDefinitionDao bpmDefinitionDao;

	@Override
	public Boolean getStartRightByUserIdAndDefId(String userId, String defId, String leadId, String instId) {
		DefaultBpmDefinition definition = bpmDefinitionDao.selectById(defId);
		if (definition == null) {
			// An unknown definition id gives false rather than an error.
			return false;
		}
		// One count query covers both ids, so a grant to either is enough: a grant to leadId alone
		// yields true even when userId has none.
		return lambdaQuery().eq(BpmDefAuthorize::getDefKey, definition.getDefKey())
				.in(BpmDefAuthorize::getUserId, Arrays.asList(userId, leadId)).count() > 0;
	}
}
