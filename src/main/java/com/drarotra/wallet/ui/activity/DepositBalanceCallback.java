/*
 * Shows the deposit amount from a wallet request on DepositActivity and ends its refresh state on
 * either reply.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.wallet.domain.response.DriverWalletResponse;

import app.modules.base.util.PriceFormatter;

class DepositBalanceCallback implements ResourceCallback<DriverWalletResponse> {
    final DepositActivity activity;

    DepositBalanceCallback(DepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(DriverWalletResponse response, String desc) {
        // Refreshing is stopped on both the error and success paths, so the indicator does not
        // stay on after any reply.
        activity.stopRefreshing();
        activity.showToast(desc);
    }

    @Override
    public void onSuccess(DriverWalletResponse response) {
        activity.stopRefreshing();
        // A null response still ends refreshing but keeps the previously shown amount.
        if (response != null) {
            activity.binding.moneyText.setText(PriceFormatter.format(response.getDeposit()));
        }
    }
}
