/*
 * Shows the merchant wallet's formatted money in WalletMerchantActivity's amount text. Success and
 * error both end the pull-to-refresh first, so the spinner stops even when the request fails;
 * errors toast the message and null data leaves the text unchanged.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.wallet.domain.response.MerchantWalletResponse;

import app.modules.base.util.PriceFormatter;

class MerchantWalletCallback implements ResourceCallback<MerchantWalletResponse> {

    final WalletMerchantActivity activity;

    MerchantWalletCallback(WalletMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(MerchantWalletResponse data, String message) {
        activity.stopRefreshing();
        activity.showToast(message);
    }

    @Override
    public void onSuccess(MerchantWalletResponse data) {
        activity.stopRefreshing();
        if(data != null){
            activity.binding.amountText.setText(PriceFormatter.format(data.getMoney()));
        }
    }
}
