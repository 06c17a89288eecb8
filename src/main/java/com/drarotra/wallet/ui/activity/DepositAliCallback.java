/*
 * Handles an Alipay recharge-order request for DepositActivity. A failure is shown as a toast with
 * the server's description, and success passes the returned string on to start the payment.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.wallet.domain.response.RechargeAliResponse;

class DepositAliCallback implements ResourceCallback<RechargeAliResponse> {
    final DepositActivity activity;

    DepositAliCallback(DepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RechargeAliResponse response, String desc) {
        activity.showToast(desc);
    }

    @Override
    public void onSuccess(RechargeAliResponse response) {
        activity.startAliPay(response.getStr());
    }
}
