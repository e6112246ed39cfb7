package com.branovik.bpmModel.manager;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.bpmModel.model.BpmApprovalItem;

import java.io.IOException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

/**
 * 审批意见。 编辑审批意见。
 * 
 */
public interface BpmApprovalItemManager extends BaseManager<BpmApprovalItem> {
	/**
	 * TODO 添加审批意见。
	 * 
	 * @param approvalItem
	 * @throws Exception
	 */
	void addTaskApproval(BpmApprovalItem approvalItem) throws Exception;
	
    /**
     * 根据defKey和typeIds和用户去得出有权限的审批意见
     * 1.先判断审批意见是否设置了审批意见类型，没有设置，下一步，否则下面二选一有权限的就可以
     * 2、如果设置了人员就在人员中，2、如果设置了角色就必须在对应角色中
     * @param defKey
     * @param typeId 多个类型用逗号分隔
     * @param curUserId 
     * @return 有权限的审批意见
     * @throws ClientProtocolException
     * @throws IOException
     */
    List<String> getApprovalByDefKeyAndTypeId(String defKey, String typeId, String curUserId) throws ClientProtocolException, IOException;
	
    /**
     * 分页列表数据集合。
     * @param isPage 是否开启分页，true：分页数据、false：全量
     * @return Object 分页列表,或者全量列表
     */
    PageList<BpmApprovalItem> listJson(boolean isPage, QueryFilter<BpmApprovalItem> queryFilter);

	/**
	 * 获取机构和系统的意见类型
	 * 
	 * @return
	 */
	public List<ObjectNode> getApprovalItemTypes();
	
}
