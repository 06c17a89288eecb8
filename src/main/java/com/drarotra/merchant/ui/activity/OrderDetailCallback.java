/*
 * Stops the refresh of OrderDetailActivity whatever the outcome. It then passes the fetched order
 * detail to showDetail, or shows the error message as a toast, so the indicator never stays on
 * after a response.
 */
package com.drarotra.merchant.ui.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.OrderDetailResponse;

class OrderDetailCallback implements ResourceCallback<OrderDetailResponse> {

    final OrderDetailActivity host;

    OrderDetailCallback(OrderDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onError(@Nullable OrderDetailResponse data, String msg) {
        host.finishRefresh();
        host.showToast(msg);
    }

    @Override
    public void onSuccess(@NonNull OrderDetailResponse data) {
        host.finishRefresh();
        host.showDetail(data.getDetail());
    }
}
