package com.drarotra.driver.adpters;

import com.drarotra.driver.mode.LogisticsData;

import java.util.List;

/**
 * 物流信息数据源
 */

public interface LogisticsListSource {

    /**
     * 获取数据总数
     *
     * @return 数据总数
     */
    int getCount();

    /**
     * 获取物流信息数据源
     *
     * @return 物流信息数据源
     */
    List<LogisticsData> getLogisticsList();
}
