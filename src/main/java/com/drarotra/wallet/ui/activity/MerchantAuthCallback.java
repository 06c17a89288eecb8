/*
 * Handles an authorization check for MerchantWithdrawActivity: success asks the activity to load
 * its withdraw information, while any error, whatever its message, is shown as a toast and nothing
 * is reloaded.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.ResourceCallback;

class MerchantAuthCallback implements ResourceCallback<BaseResponse> {

    final MerchantWithdrawActivity activity;

    MerchantAuthCallback(MerchantWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(BaseResponse data, String message) {
        if("请先去司机认证".equals(message)){

        }
        activity.showToast(message);
    }

    @Override
    public void onSuccess(BaseResponse data) {
        activity.loadWithdrawInfo();
    }
}
