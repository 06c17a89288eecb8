/*
 * Ends the refresh of LogisticsActivity on both outcomes. It then either shows the error as a
 * toast, or shows the carrier and express number and replaces the adapter's data with the tracking
 * traces.
 */
package com.drarotra.merchant.ui.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.LogisticsResponse;

import app.databinding2.LogisticsBinding;

class LogisticsCallback implements ResourceCallback<LogisticsResponse> {

    final LogisticsActivity host;

    LogisticsCallback(LogisticsActivity host) {
        this.host = host;
    }

    @Override
    public void onError(@Nullable LogisticsResponse data, String msg) {
        host.finishRefresh();
        host.showToast(msg);
    }

    @Override
    public void onSuccess(@NonNull LogisticsResponse data) {
        host.finishRefresh();
        // The express number is kept in host.text, and the "订单编号：" label is built from that field
        // rather than from the response.
        host.text = data.getList().getExpress_no();
        ((LogisticsBinding) host.binding).expressCompany.setText("承运人:" + data.getList().getExpress_company());
        ((LogisticsBinding) host.binding).orderNo.setText("订单编号：" + host.text);
        host.adapter.setNewData(data.getList().getTraces());
    }
}
