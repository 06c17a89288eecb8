/*
 * Handles the reply to taking an order from the home list: an error message is shown as a toast,
 * and on success the detail route opens for the order the callback was built with.
 */
package com.drarotra.kuaiyun.home;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.kuaiyun.domain.response.OrdersResponse;

class OrderCallback implements ResourceCallback<BaseResponse> {
    final DriverHomeFragment fragment;
    /**
     * Kept so that success can open detail without reading the response.
     */
    final OrdersResponse.ListBean order;

    OrderCallback(DriverHomeFragment fragment, OrdersResponse.ListBean order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public void onError(BaseResponse data, String errorMsg) {
        fragment.showToast(errorMsg);
    }

    @Override
    public void onSuccess(BaseResponse data) {
        ARouter.getInstance()
                .build("/driver/orderDetail")
                .withString("orderNo",order.getOrder_no())
                .navigation();
    }
}
