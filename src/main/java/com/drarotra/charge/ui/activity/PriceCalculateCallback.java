/*
 * Shows a recalculated price on OrderSubmitActivity: a success overwrites the total text with the
 * symbol and the formatted amount from the reply, and a failure only toasts the message.
 */
package com.drarotra.charge.ui.activity;

import com.drarotra.charge.domain.response.CalculatePriceResponse;
import com.drarotra.core.vo.ResourceCallback;

import app.modules.base.util.PriceFormatter;

class PriceCalculateCallback implements ResourceCallback<CalculatePriceResponse> {

    final OrderSubmitActivity activity;

    PriceCalculateCallback(OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(CalculatePriceResponse response, String message) {
        activity.showToast(message);
    }

    @Override
    public void onSuccess(CalculatePriceResponse response) {
        // Only the displayed total changes here; the activity's amount field keeps its earlier
        // value.
        activity.binding.totalText.setText(PriceFormatter.getSymbol() + PriceFormatter.format(response.getRtn().getAmount()));
    }

}
