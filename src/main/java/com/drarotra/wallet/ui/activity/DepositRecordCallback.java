/*
 * Feeds a page of deposit records into DepositRecordActivity's adapter, either replacing or
 * appending according to the activity's loadMoreMode field.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.wallet.domain.response.DepositResponse;

class DepositRecordCallback implements ResourceCallback<DepositResponse> {
    final DepositRecordActivity activity;

    DepositRecordCallback(DepositRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(DepositResponse response, String desc) {
        // Loading is finished before the toast, so the list's loading state ends on failure as
        // well as on success.
        activity.finishLoading();
        activity.showToast(desc);
    }

    @Override
    public void onSuccess(DepositResponse response) {
        activity.finishLoading();
        // Mode 0 replaces the whole list and mode 1 appends to it. Any other value only ends
        // loading and leaves the adapter unchanged.
        switch (activity.loadMoreMode) {
            case 0:
                activity.adapter.setNewData(response.getList());
                break;
            case 1:
                activity.adapter.addData(response.getList());
                break;
        }
    }
}
