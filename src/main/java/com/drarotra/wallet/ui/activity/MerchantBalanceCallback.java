/*
 * Loads the merchant balance into MerchantWithdrawActivity, storing the raw money in the
 * activity's balance field and showing it as a label followed by the currency symbol and the
 * formatted amount.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.wallet.domain.response.MerchantWalletResponse;

import app.modules.base.util.PriceFormatter;

class MerchantBalanceCallback implements ResourceCallback<MerchantWalletResponse> {

    final MerchantWithdrawActivity activity;

    MerchantBalanceCallback(MerchantWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(MerchantWalletResponse data, String message) {
        // Errors show a fixed toast instead of the server message and touch no refresh state.
        activity.showToast("获取金额失败");
    }

    @Override
    public void onSuccess(MerchantWalletResponse data) {
        if(data != null){
            activity.balance = data.getMoney();
            activity.binding.balanceText.setText(new StringBuilder("账户余额：").append(PriceFormatter.getCurrencySymbol())
                    .append(PriceFormatter.format(data.getMoney())));
        }
    }
}
