/*
 * Mapper of watermark-to-category assignments, with only BaseMapper's generic operations.
 */
package com.branovik.bpm.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.bpm.persistence.model.BpmWatermarkType;

public interface BpmWatermarkTypeDao extends BaseMapper<BpmWatermarkType> {
}
