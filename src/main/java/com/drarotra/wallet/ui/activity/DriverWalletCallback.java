/*
 * Fills WalletDriverActivity's balance and deposit labels from a driver-wallet response, each
 * passed through PriceFormatter. Both success and error end the pull-to-refresh; an error shows
 * the message as a toast, and null success data leaves both labels untouched.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.wallet.domain.response.DriverWalletResponse;

import app.modules.base.util.PriceFormatter;

class DriverWalletCallback implements ResourceCallback<DriverWalletResponse> {

    final WalletDriverActivity activity;

    DriverWalletCallback(WalletDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(DriverWalletResponse data, String message) {
        activity.stopRefreshing();
        activity.showToast(message);
    }

    @Override
    public void onSuccess(DriverWalletResponse data) {
        activity.stopRefreshing();
        if(data != null){
            activity.binding.balanceText.setText(PriceFormatter.format(data.getMoney()));
            activity.binding.depositText.setText(PriceFormatter.format(data.getDeposit()));
        }
    }
}
