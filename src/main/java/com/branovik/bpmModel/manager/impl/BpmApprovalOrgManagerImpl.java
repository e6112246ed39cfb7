/*
 * Spring service that takes all its generic manager behaviour from AbstractManagerImpl and plugs
 * in BpmApprovalOrgDao through getDao.
 */
package com.branovik.bpmModel.manager.impl;

import com.branovik.base.dao.MyBatisDao;
import com.branovik.base.manager.impl.AbstractManagerImpl;
import com.branovik.bpmModel.dao.BpmApprovalOrgDao;
import com.branovik.bpmModel.manager.BpmApprovalOrgManager;
import com.branovik.bpmModel.model.BpmApprovalOrg;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("bpmApprovalOrgManager")
public class BpmApprovalOrgManagerImpl extends AbstractManagerImpl<String, BpmApprovalOrg> implements BpmApprovalOrgManager {
	@Resource
	BpmApprovalOrgDao bpmApprovalOrgDao;

	/**
	 * The inherited base-class operations reach persistence for this entity through this hook.
	 */
	@Override
	protected MyBatisDao<String, BpmApprovalOrg> getDao() {
		return bpmApprovalOrgDao;
	}
}
