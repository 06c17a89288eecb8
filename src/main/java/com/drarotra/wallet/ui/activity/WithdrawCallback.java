/*
 * Handles a withdrawal submission for WithdrawActivity. Errors are shown as a toast, and success
 * confirms, clears the amount and requests bind status again.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.wallet.domain.response.WithdrawResponse;

class WithdrawCallback implements ResourceCallback<WithdrawResponse> {
    final WithdrawActivity activity;

    WithdrawCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(WithdrawResponse response, String desc) {
        activity.showToast(desc);
    }

    @Override
    public void onSuccess(WithdrawResponse response) {
        activity.showToast("提现成功");
        // The amount field is cleared only on success, so after a failure the entered amount stays
        // in place.
        activity.binding.amountInput.setText("");
        activity.loadBindStatus();
    }
}
