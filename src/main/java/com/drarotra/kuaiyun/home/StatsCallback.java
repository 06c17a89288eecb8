/*
 * Writes today's earnings, finished order count and work hours into DriverHomeFragment's header
 * when the stats request succeeds, and shows a toast when it fails.
 */
package com.drarotra.kuaiyun.home;

import com.blankj.utilcode.util.ToastUtils;
import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.kuaiyun.domain.response.SrokeResponse;

import app.modules.base.util.PriceFormatter;

class StatsCallback implements ResourceCallback<SrokeResponse> {
    final DriverHomeFragment fragment;

    StatsCallback(DriverHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(SrokeResponse data, String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void onSuccess(SrokeResponse data) {
        // A null body leaves the values shown before in place.
        if(data!=null){
            fragment.binding.totalMoney.setText(PriceFormatter.format(data.getToday_sum()));
            // Wrapped in String.valueOf because TextView.setText(int) would treat the number as a
            // string resource id.
            fragment.binding.totalCount.setText(String.valueOf(data.getToday_finish_order_sum()));
            fragment.binding.totalTime.setText(data.getWork_time()+"h");
        }
    }
}
