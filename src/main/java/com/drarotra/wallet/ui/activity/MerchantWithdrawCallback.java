/*
 * Reacts to a merchant withdrawal request: on success it shows a confirmation toast, clears the
 * amount field and calls loadBalance so the shown balance is fetched again; errors only toast the
 * server message.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.wallet.domain.response.MerchantWithdrawResponse;

class MerchantWithdrawCallback implements ResourceCallback<MerchantWithdrawResponse> {

    final MerchantWithdrawActivity activity;

    MerchantWithdrawCallback(MerchantWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(MerchantWithdrawResponse data, String message) {
        activity.showToast(message);
    }

    @Override
    public void onSuccess(MerchantWithdrawResponse data) {
        activity.showToast("提现成功");
        activity.binding.amountInput.setText("");
        activity.loadBalance();
    }
}
