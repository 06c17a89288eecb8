/*
 * Applies a coupon-list response to SelectCouponActivity: it ends refreshing, marks the coupon the
 * caller already chose, and hands the list to the adapter; errors only end refreshing and toast
 * the message.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.wallet.domain.bean.CouponBean;
import com.drarotra.wallet.domain.response.CouponResponse;

import java.util.List;

class CouponListCallback implements ResourceCallback<CouponResponse> {

    final SelectCouponActivity activity;

    CouponListCallback(SelectCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(CouponResponse data, String message) {
        activity.stopRefreshing();
        activity.showToast(message);
    }

    @Override
    public void onSuccess(CouponResponse data) {
        activity.stopRefreshing();
        List<CouponBean> couponBeans = data.getList();
        // Pre-selection runs only for a non-zero couponId and a non-empty list; e.g. couponId 7
        // with ids 3 and 7 leaves only 7 checked. With couponId 0 the checked flags are left as
        // delivered.
        if(activity.couponId != 0 && couponBeans != null && couponBeans.size() > 0){
            for (CouponBean couponBean : couponBeans) {
                couponBean.setChecked(couponBean.getId() == activity.couponId);
            }
        }
        activity.adapter.setNewData(couponBeans);
    }
}
