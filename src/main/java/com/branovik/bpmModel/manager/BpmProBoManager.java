package com.branovik.bpmModel.manager;

import com.branovik.base.manager.Manager;
import com.branovik.bpm.persistence.model.BpmProBo;

import java.util.List;

/**
 * Manages BpmProBo links. Lookups and deletes go by process id, process key or boCode, and a list
 * of links can be saved in one call.
 */
public interface BpmProBoManager extends Manager<String, BpmProBo> {

	/**
	 * 根据流程id删除
	 * 
	 * @param processId
	 */
	void removeByProcessId(String processId);

	/**
	 * 根据流程key删除
	 * 
	 * @param processKey
	 */
	void removeByProcessKey(String processKey);

	/**
	 * 根据boCode删除
	 * 
	 * @param boCode
	 */
	void removeByBoCode(String boCode);

	/**
	 * 根据流程id查询
	 * 
	 * @param processId
	 */
	List<BpmProBo> getByProcessId(String processId);

	/**
	 * 根据流程key查询
	 * 
	 * @param processKey
	 */
	List<BpmProBo> getByProcessKey(String processKey);

	/**
	 * 根据boCode查询
	 * 
	 * @param boCode
	 */
	List<BpmProBo> getByBoCode(String boCode);

	/**
	 * 保存业务对象数据
	 * 
	 * @param bpmProBoList
	 */
	void createByBpmProBoList(List<BpmProBo> bpmProBoList);
}
