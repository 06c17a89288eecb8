/*
 * Feeds a withdraw-record response into MerchantWithdrawRecordActivity's list. Both paths call
 * finishRefreshing; on success setNewData replaces the adapter's whole list with the response
 * list, so each load shows only the records it returned rather than adding them to earlier ones.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.wallet.domain.response.MerchantWithdrawRecordResponse;

class MerchantWithdrawRecordCallback implements ResourceCallback<MerchantWithdrawRecordResponse> {

    final MerchantWithdrawRecordActivity activity;

    MerchantWithdrawRecordCallback(MerchantWithdrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(MerchantWithdrawRecordResponse data, String message) {
        activity.finishRefreshing();
        activity.showToast(message);
    }

    @Override
    public void onSuccess(MerchantWithdrawRecordResponse data) {
        activity.finishRefreshing();
        activity.adapter.setNewData(data.getList());
    }
}
