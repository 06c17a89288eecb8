/*
 * Feeds a page of income records into IncomeActivity's adapter, replacing or appending according
 * to loadMoreMode, and ends loading on either reply.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.wallet.domain.response.IncomeResponse;

class IncomeCallback implements ResourceCallback<IncomeResponse> {
    final IncomeActivity activity;

    IncomeCallback(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(IncomeResponse response, String desc) {
        activity.finishLoading();
        activity.showToast(desc);
    }

    @Override
    public void onSuccess(IncomeResponse response) {
        activity.finishLoading();
        // Mode 0 replaces the list and mode 1 appends the new page to it. Other values leave the
        // adapter as it was.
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
