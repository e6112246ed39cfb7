package com.branovik.bpmModel.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.bpmModel.model.BpmApprovalItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 审批意见数据表
 */
public interface BpmApprovalItemDao extends BaseMapper<BpmApprovalItem> {
    /**
     * 根据流程定义模型及当前用户和系统标识获取用户的审批意见
     *
     * @param defKey    流程定义模型
     * @param curUserId 当前用户
     * @return List<BpmApprovalItem>
     */
    List<BpmApprovalItem> getByDefKeyAndUserAndSys(@Param("defKey") String defKey, @Param("curUserId") String curUserId);

    /**
     * 根据流程定义模型及当前用户和系统标识获取用户的审批意见
     *
     * @param defKey    流程定义模型
     * @param typeId    表单类型
     * @param curUserId 当前用户
     * @return List<BpmApprovalItem>
     */
    List<BpmApprovalItem> getByDefKeyAndTypeId(@Param("defKey") String defKey, @Param("typeId") String typeId, @Param("curUserId") String curUserId);

    /**
     * 获取全局类型的审批意见
     *
     * @param type 类型   1：全局，0：节点
     * @return List<BpmApprovalItem>
     */
    List<BpmApprovalItem> getItemByType(@Param("type") Short type);

}
