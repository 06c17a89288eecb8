/*
 * Handles the reply to StrokeActivity's trip-completion request: an error shows the message as a
 * toast, and success shows a completion toast and closes the activity with finish().
 */
package com.drarotra.kuaiyun.ui.activity;

import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.ResourceCallback;

class StrokeCompleteCallback implements ResourceCallback<BaseResponse> {

    final StrokeActivity mThis;

    StrokeCompleteCallback(StrokeActivity that) {
        mThis = that;
    }

    @Override
    public void onError(BaseResponse data, String msg) {
        mThis.showToast(msg);
    }

    @Override
    public void onSuccess(BaseResponse data) {
        mThis.showToast("行程已完成");
        mThis.finish();
    }

}
