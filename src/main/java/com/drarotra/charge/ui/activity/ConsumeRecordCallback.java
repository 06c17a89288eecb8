/*
 * Routes ChargeActivity after a charge request; both outcomes close the activity. A failure toasts
 * the message and opens the consumption record screen, while a success opens the charging screen
 * for the current order.
 */
package com.drarotra.charge.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.ResourceCallback;

class ConsumeRecordCallback implements ResourceCallback<BaseResponse> {

    final ChargeActivity activity;

    ConsumeRecordCallback(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(BaseResponse response, String message) {
        activity.showToast(message);
        ARouter.getInstance().build("/recharge/consumeRecord").navigation();
        activity.finish();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // The order number is read from the activity when the reply arrives, so it must already be
        // set, for example by MachineInfoCallback.
        ARouter.getInstance().build("/charge/charging").withString("order_no", activity.orderNo).navigation();
        activity.finish();
    }

}
