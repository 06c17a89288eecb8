/*
 * Reads the wallet balance for WithdrawActivity, storing it in the activity's balance field and
 * showing it in the title with the currency symbol.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.wallet.domain.response.DriverWalletResponse;

import app.modules.base.util.PriceFormatter;

class WithdrawBalanceCallback implements ResourceCallback<DriverWalletResponse> {
    final WithdrawActivity activity;

    WithdrawBalanceCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(DriverWalletResponse response, String desc) {
        // The server's description is ignored here, and a fixed failure message is shown instead.
        activity.showToast("获取金额失败");
    }

    @Override
    public void onSuccess(DriverWalletResponse response) {
        if (response != null) {
            // The balance is stored on the activity as well as displayed. A null response leaves
            // both the stored value and the title unchanged.
            activity.balance = response.getMoney();
            activity.binding.titleText.setText("账户余额：" + PriceFormatter.getSymbol() + PriceFormatter.format(response.getMoney()));
        }
    }
}
