/*
 * Handles the reply to StrokeActivity's "arrived at the pickup point" request: an error shows the
 * message as a toast, and success confirms with a toast and then reloads the order detail so the
 * screen shows the new state.
 */
package com.drarotra.kuaiyun.ui.activity;

import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.ResourceCallback;

class StrokeArriveCallback implements ResourceCallback<BaseResponse> {

    final StrokeActivity mThis;

    StrokeArriveCallback(StrokeActivity that) {
        mThis = that;
    }

    @Override
    public void onError(BaseResponse data, String msg) {
        mThis.showToast(msg);
    }

    @Override
    public void onSuccess(BaseResponse data) {
        mThis.showToast("操作成功,您已到达发货点");
        mThis.loadOrderDetail();
    }
}
