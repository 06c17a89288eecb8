/*
 * Completes a wallet payment on OrderSubmitActivity. A success toasts "payment successful", opens
 * the main screen and closes the activity, while a failure shows the message and leaves the user
 * on the order screen.
 */
package com.drarotra.charge.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.charge.domain.response.RechargeWalletPayResponse;
import com.drarotra.core.vo.ResourceCallback;

class WalletPayCallback implements ResourceCallback<RechargeWalletPayResponse> {

    final OrderSubmitActivity activity;

    WalletPayCallback(OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RechargeWalletPayResponse response, String message) {
        activity.showToast(message);
    }

    @Override
    public void onSuccess(RechargeWalletPayResponse response) {
        activity.showToast("支付成功");
        ARouter.getInstance().build("/main/main").navigation();
        activity.finish();
    }

}
