/*
 * Service contract for BpmApprovalOrg keyed by String, adding nothing to Manager.
 */
package com.branovik.bpmModel.manager;

import com.branovik.base.manager.Manager;
import com.branovik.bpmModel.model.BpmApprovalOrg;

public interface BpmApprovalOrgManager extends Manager<String, BpmApprovalOrg> {

}
