/*
 * Reports the result of a bind-status request back to WithdrawActivity by writing its bound flag
 * and status label directly.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.ResourceCallback;

class BindStatusCallback implements ResourceCallback<BaseResponse> {

    final WithdrawActivity activity;

    BindStatusCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(BaseResponse response, String desc) {
        // Only the exact description "未绑定" marks the account unbound. Any other error changes
        // nothing and shows no toast.
        if ("未绑定".equals(desc)) {
            activity.bound = false;
            activity.binding.statusText.setText("未绑定");
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.bound = true;
        activity.binding.statusText.setText("已绑定");
    }
}
