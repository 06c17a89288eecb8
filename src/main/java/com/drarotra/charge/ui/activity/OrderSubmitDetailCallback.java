/*
 * Loads the order detail into OrderSubmitActivity. The charging_face value becomes the activity's
 * amount and is shown in both the coupon and the total fields.
 */
package com.drarotra.charge.ui.activity;

import com.drarotra.charge.domain.response.ChargeOrderDetailResponse;
import com.drarotra.core.vo.ResourceCallback;

import app.modules.base.util.PriceFormatter;

class OrderSubmitDetailCallback implements ResourceCallback<ChargeOrderDetailResponse> {

    final OrderSubmitActivity activity;

    OrderSubmitDetailCallback(OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ChargeOrderDetailResponse response, String message) {
        activity.showToast(message);
    }

    @Override
    public void onSuccess(ChargeOrderDetailResponse response) {
        activity.amount = response.getDetail().getCharging_face();
        activity.binding.couponText.setText(PriceFormatter.format(activity.amount));
        // The total text puts the currency symbol in front of the formatted amount, while the
        // coupon text shows only the formatted number.
        activity.binding.totalText.setText(PriceFormatter.getSymbol() + PriceFormatter.format(activity.amount));
    }

}
