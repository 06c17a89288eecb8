/*
 * Turns the certification response into UI: an error shows its message as a toast, and success
 * closes CarCertActivity and shows a confirmation.
 */
package com.drarotra.mine.ui.activity;

import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.ResourceCallback;

class CertCallback implements ResourceCallback<BaseResponse> {

    final CarCertActivity activity;

    CertCallback(CarCertActivity certActivity) {
        activity = certActivity;
    }

    @Override
    public void onError(BaseResponse data, String message) {
        activity.showToast(message);
    }

    @Override
    public void onSuccess(BaseResponse data) {
        activity.finish();
        activity.showToast("认证成功");
    }
}
