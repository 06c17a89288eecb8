/*
 * Loads merchant wallet log entries into MerchantIncomeActivity and ends its refresh state on
 * either reply.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.wallet.domain.response.WalletLogResponse;

class MerchantIncomeCallback implements ResourceCallback<WalletLogResponse> {
    final MerchantIncomeActivity activity;

    MerchantIncomeCallback(MerchantIncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(WalletLogResponse response, String desc) {
        activity.finishRefreshing();
        activity.showToast(desc);
    }

    @Override
    public void onSuccess(WalletLogResponse response) {
        activity.finishRefreshing();
        // This callback has no append mode: every success replaces the adapter's data with the
        // latest list.
        activity.adapter.setNewData(response.getList());
    }
}
