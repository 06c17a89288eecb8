/*
 * Handles the WeChat Pay reply for OrderSubmitActivity. A null payment string means the order is
 * already paid; otherwise the log id and pay channel are saved in PayLogStore, and then the string
 * starts WeChat Pay.
 */
package com.drarotra.charge.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.wallet.domain.response.RechargeWetchResponse;
import com.drarotra.core.vo.ResourceCallback;

import core.lib.base.store.PayLogStore;

class WechatPayCallback implements ResourceCallback<RechargeWetchResponse> {

    final OrderSubmitActivity activity;

    WechatPayCallback(OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RechargeWetchResponse response, String message) {
        activity.showToast(message);
    }

    @Override
    public void onSuccess(RechargeWetchResponse response) {
        // Only null counts as "already paid" here, unlike the Alipay handler's empty check, so an
        // empty string still reaches startWechatPay.
        if(response.getStr() == null) {
            activity.showToast("支付成功");
            ARouter.getInstance().build("/main/main").navigation();
            activity.finish();
            return;
        }
        // Both values are saved before startWechatPay runs.
        PayLogStore.saveLogId(String.valueOf(response.getLog_id()));
        PayLogStore.setPayChannel(9);
        activity.startWechatPay(response.getStr());
    }

}
