/*
 * Reports the result of the arrival request sent from StrokeActivity: a failure shows the server
 * message, and a success shows a confirmation toast and reloads the order detail.
 */
package com.drarotra.kuaiyun.ui.activity;

import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.ResourceCallback;

class ArrivalCallback implements ResourceCallback<BaseResponse> {
    final StrokeActivity activity;

    ArrivalCallback(StrokeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(BaseResponse response, String msg) {
        activity.showToast(msg);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.showToast("操作成功,您已到达发货点");
        activity.loadOrderDetail();
    }
}
