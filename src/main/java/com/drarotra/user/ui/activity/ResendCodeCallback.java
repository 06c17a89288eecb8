/*
 * Handles a resend from LoginActivity: success restarts the 60-second countdown, which disables
 * the send button again, while failure only shows a toast with the error message.
 */
package com.drarotra.user.ui.activity;

import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.ResourceCallback;

class ResendCodeCallback implements ResourceCallback<BaseResponse> {

    final LoginActivity activity;

    ResendCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        activity.startCountDown();
    }

    @Override
    public void onError(BaseResponse data, String errorMessage) {

        activity.showToast(errorMessage);
    }
}
