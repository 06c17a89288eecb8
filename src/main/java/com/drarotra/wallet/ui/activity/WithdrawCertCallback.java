/*
 * Checks withdrawal eligibility for WithdrawActivity. On success it goes on to load the account
 * balance, and on any error it shows the server's description as a toast.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.ResourceCallback;

class WithdrawCertCallback implements ResourceCallback<BaseResponse> {
    final WithdrawActivity activity;

    WithdrawCertCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(BaseResponse response, String desc) {
        if ("请先去司机认证".equals(desc)) {

        }
        activity.showToast(desc);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.loadAccountBalance();
    }
}
