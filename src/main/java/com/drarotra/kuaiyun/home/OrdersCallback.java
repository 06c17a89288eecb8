/*
 * Applies a page of orders to DriverHomeFragment's adapter, choosing the mode from the fragment's
 * pageIndex as it stands when the reply arrives.
 */
package com.drarotra.kuaiyun.home;

import com.blankj.utilcode.util.ToastUtils;
import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.kuaiyun.domain.response.OrdersResponse;

class OrdersCallback implements ResourceCallback<OrdersResponse> {
    final DriverHomeFragment fragment;

    OrdersCallback(DriverHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(OrdersResponse data, String errorMsg) {
        // Stops the refresh and load-more spinners even when the request fails.
        fragment.finishRefresh();
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void onSuccess(OrdersResponse data) {
        fragment.finishRefresh();
        // 0 replaces the items, calling the adapter's cancelCountdowns first; 1 appends; any other
        // value leaves the list as it is.
        switch (fragment.pageIndex){
            case 0:
                fragment.adapter.cancelCountdowns();
                fragment.adapter.setNewData(data.getList());
                break;
            case 1:
                fragment.adapter.addData(data.getList());
                break;
            default:
                break;
        }

    }
}
