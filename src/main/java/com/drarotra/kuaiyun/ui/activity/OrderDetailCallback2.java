/*
 * Handles the reply to an order-detail request for StrokeFinishActivity. A failure shows the
 * server message as a toast. On success the one returned order becomes the only item of a new list
 * that is given to the activity's adapter, and a route is drawn between its send and receive
 * locations.
 */
package com.drarotra.kuaiyun.ui.activity;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.kuaiyun.domain.response.OrderDetailResponse;

import java.util.ArrayList;

class OrderDetailCallback2 implements ResourceCallback<OrderDetailResponse> {

    final StrokeFinishActivity mThis;

    OrderDetailCallback2(StrokeFinishActivity that) {
        mThis = that;
    }

    @Override
    public void onError(OrderDetailResponse data, String msg) {
        mThis.showToast(msg);
    }

    @Override
    public void onSuccess(OrderDetailResponse data) {
        mThis.order = data.getList();
        mThis.orders = new ArrayList<>();
        mThis.orders.add(mThis.order);
        mThis.adapter.setNewData(mThis.orders);
        mThis.drawRoute(mThis.order.getSend_location(), mThis.order.getReceive_location());
    }
}
