/*
 * Mapper of watermark-to-process assignments, with only BaseMapper's generic operations.
 */
package com.branovik.bpm.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.bpm.persistence.model.BpmWatermarkProcess;

public interface BpmWatermarkProcessDao extends BaseMapper<BpmWatermarkProcess> {
}
