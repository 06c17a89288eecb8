/*
 * Handles the server's reply to an Alipay payment request for OrderSubmitActivity. Either the
 * order needs no further payment, or the reply carries a string that is handed to the activity's
 * Alipay launcher.
 */
package com.drarotra.charge.ui.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.charge.domain.response.RechargeAliResponse;
import com.drarotra.core.vo.ResourceCallback;

class AliPayCallback implements ResourceCallback<RechargeAliResponse> {

    final OrderSubmitActivity activity;

    AliPayCallback(OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RechargeAliResponse response, String message) {
        activity.showToast(message);
    }

    @Override
    public void onSuccess(RechargeAliResponse response) {
        // A null or empty payment string means nothing is left to pay. The activity then shows the
        // "payment successful" toast, opens the main screen and closes itself, and the return
        // keeps startAliPay from running.
        if(TextUtils.isEmpty(response.getStr())) {
            activity.showToast("支付成功");
            ARouter.getInstance().build("/main/main").navigation();
            activity.finish();
            return;
        }
        activity.startAliPay(response.getStr());
    }

}
