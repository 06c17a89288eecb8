/*
 * Turns the result of a charge-wallet balance request into screen updates on WalletChargeActivity:
 * both paths end the pull-to-refresh spinner, errors show the returned message as a toast, and a
 * non-null success writes the formatted money from the response's list object into the amount
 * text.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.wallet.domain.response.ChargeWalletResponse;

import app.modules.base.util.PriceFormatter;

class ChargeWalletCallback implements ResourceCallback<ChargeWalletResponse> {

    final WalletChargeActivity activity;

    ChargeWalletCallback(WalletChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ChargeWalletResponse data, String message) {
        activity.stopRefreshing();
        activity.showToast(message);
    }

    @Override
    public void onSuccess(ChargeWalletResponse data) {
        activity.stopRefreshing();
        if(data != null){
            activity.binding.amountText.setText(PriceFormatter.format(data.getList().getMoney()));
        }
    }
}
