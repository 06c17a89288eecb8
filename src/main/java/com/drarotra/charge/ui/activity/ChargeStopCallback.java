/*
 * Handles the reply to a stop-charging request for ChargingActivity: a failure shows the server
 * message as a short toast, and a success asks the activity to build its settlement dialog.
 */
package com.drarotra.charge.ui.activity;

import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.ResourceCallback;

class ChargeStopCallback implements ResourceCallback<BaseResponse> {

    final ChargingActivity activity;

    ChargeStopCallback(ChargingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(BaseResponse response, String message) {
        com.blankj.utilcode.util.ToastUtils.showShort(message);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.createSettleDialog();
    }

}
