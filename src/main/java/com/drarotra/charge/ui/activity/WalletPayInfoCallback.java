/*
 * Adds the wallet to OrderSubmitActivity's payment options once its balance is known, and records
 * that balance on the activity.
 */
package com.drarotra.charge.ui.activity;

import com.drarotra.charge.domain.bean.PayType;
import com.drarotra.charge.domain.response.ChargeWalletResponse;
import com.drarotra.core.vo.ResourceCallback;

import app.modules.charge.DrawableIds;

class WalletPayInfoCallback implements ResourceCallback<ChargeWalletResponse> {

    final OrderSubmitActivity activity;

    WalletPayInfoCallback(OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ChargeWalletResponse response, String message) {
        activity.showToast(message);
    }

    @Override
    public void onSuccess(ChargeWalletResponse response) {
        activity.balance = response.getList().getMoney();
        // The entry is inserted at index 0 so the wallet leads the list, and its label means
        // "balance". Each successful call inserts one more entry.
        activity.payTypes.add(0, new PayType(0,DrawableIds.app_payment_icon_wallet,"余额", response.getList().getMoney(),true));
        activity.payTypeAdapter.setNewData(activity.payTypes);
    }

}
