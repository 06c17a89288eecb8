/*
 * Handles the charge-money check: success opens the scan screen. An error message that contains
 * either of two fixed phrases opens the consumption records instead, and any other message is
 * shown as a toast.
 */
package app.charge.fragment;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.charge.domain.response.ChargeMoneyResponse;
import com.drarotra.core.vo.ResourceCallback;

/**
 * 充电金额回调
 */
class MoneyCallback implements ResourceCallback<ChargeMoneyResponse> {
    final ChargeFragment.ChargeActions actions;

    MoneyCallback(ChargeFragment.ChargeActions action) {
        this.actions = action;
    }

    @Override
    public void onSuccess(ChargeMoneyResponse body) {
        ARouter.getInstance().build("/scan/scan").navigation();
    }

    @Override
    public void onError(ChargeMoneyResponse status, String data) {
        // A null or empty message is ignored, so no toast appears.
        if (TextUtils.isEmpty(data)) return;
        if (data.contains("正在充电") || data.contains("有未支付的订单")) {
            ARouter.getInstance().build("/recharge/consumeRecord").navigation();
        } else {
            actions.fragment.showToast(data);
        }
    }

}
