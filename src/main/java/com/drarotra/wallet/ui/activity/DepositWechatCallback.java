/*
 * Handles a WeChat recharge-order request for DepositActivity. A failure is shown as a toast with
 * the server's description, and success passes the returned string on to start the payment.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.wallet.domain.response.RechargeWetchResponse;

class DepositWechatCallback implements ResourceCallback<RechargeWetchResponse> {
    final DepositActivity activity;

    DepositWechatCallback(DepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RechargeWetchResponse response, String desc) {
        activity.showToast(desc);
    }

    @Override
    public void onSuccess(RechargeWetchResponse response) {
        activity.startWechatPay(response.getStr());
    }
}
