/*
 * MyBatis data-access contract for BpmApprovalOrg rows keyed by String, inheriting every
 * operation.
 */
package com.branovik.bpmModel.dao;

import com.branovik.base.dao.MyBatisDao;
import com.branovik.bpmModel.model.BpmApprovalOrg;

public interface BpmApprovalOrgDao extends MyBatisDao<String, BpmApprovalOrg> {

}
