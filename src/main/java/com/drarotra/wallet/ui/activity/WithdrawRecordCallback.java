/*
 * Feeds withdrawal records into WithdrawRecordActivity's adapter and stops its refresh state on
 * both success and error.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.wallet.domain.response.WithdrawRecordResponse;

class WithdrawRecordCallback implements ResourceCallback<WithdrawRecordResponse> {
    final WithdrawRecordActivity activity;

    WithdrawRecordCallback(WithdrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(WithdrawRecordResponse response, String desc) {
        activity.stopRefreshing();
        activity.showToast(desc);
    }

    @Override
    public void onSuccess(WithdrawRecordResponse response) {
        activity.stopRefreshing();
        // A pageIndex of 0 replaces the list and 1 appends to it. Any other pageIndex only stops
        // refreshing and leaves the adapter unchanged.
        switch (activity.pageIndex) {
            case 0:
                activity.adapter.setNewData(response.getList());
                break;
            case 1:
                activity.adapter.addData(response.getList());
        }
    }
}
