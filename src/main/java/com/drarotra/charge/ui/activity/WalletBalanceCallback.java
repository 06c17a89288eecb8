/*
 * Checks the wallet balance before ChargeActivity starts a charge, then either goes on to query
 * the charge order or sends the user to the recharge screen.
 */
package com.drarotra.charge.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.charge.domain.response.ChargeWalletResponse;
import com.drarotra.core.vo.ResourceCallback;

class WalletBalanceCallback implements ResourceCallback<ChargeWalletResponse> {

    final ChargeActivity activity;

    WalletBalanceCallback(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ChargeWalletResponse response, String message) {
        activity.showToast(message);
    }

    @Override
    public void onSuccess(ChargeWalletResponse response) {
        if(response != null) {
            // The balance must be strictly above 1. A balance of exactly 1 or less opens recharge
            // with chargeType 2 and request code 777, so the result comes back to
            // activity.activity.
            if(response.getList().getMoney() > 1) {
                activity.queryChargeOrder();
            } else {
                ARouter.getInstance().build("/recharge/recharge").withInt("chargeType", 2).navigation(activity.activity, 777);
            }
        }
    }

}
