/*
 * Applies a charge order detail reply to ChargingActivity. It stores the detail on the activity,
 * then leaves for the next screen if the charge has ended, or otherwise refreshes the charging
 * view.
 */
package com.drarotra.charge.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.charge.domain.response.ChargeOrderDetailResponse;
import com.drarotra.core.vo.ResourceCallback;

class OrderDetailCallback implements ResourceCallback<ChargeOrderDetailResponse> {

    final ChargingActivity activity;

    OrderDetailCallback(ChargingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ChargeOrderDetailResponse response, String message) {
        com.blankj.utilcode.util.ToastUtils.showShort(message);
    }

    @Override
    public void onSuccess(ChargeOrderDetailResponse response) {
        // The detail is stored before the status check, so it is already set when
        // updateChargingView runs.
        activity.bean = response.getDetail();
        // statuses 3, 4 and 14 mean the charge has ended
        if(activity.bean.getOrder_status() == 3 || activity.bean.getOrder_status() == 4 || activity.bean.getOrder_status() == 14) {
            // Strategy 0 passes the order number to the order submit screen; any other strategy
            // goes to the consumption record list.
            if(activity.bean.getStrategy() == 0) {
                ARouter.getInstance().build("/charge/orderSubmit").withString("orderNo",activity.orderNo).navigation();
            } else {
                ARouter.getInstance().build("/recharge/consumeRecord").navigation();
            }
            // This toast, meaning "charging has ended", shows on either route before the activity
            // closes.
            com.blankj.utilcode.util.ToastUtils.showShort("充电已结束");
            activity.finish();
        } else {
            activity.updateChargingView();
        }
    }

}
