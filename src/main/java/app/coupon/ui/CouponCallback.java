/*
 * Routes the result of a coupon request back to its fragment: both outcomes end the refresh
 * animation, an error shows its message as a toast, and a success replaces the adapter's whole
 * list.
 */
package app.coupon.ui;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.wallet.domain.response.CouponResponse;

class CouponCallback implements ResourceCallback<CouponResponse> {

    final CouponFragment fragment;

    CouponCallback(CouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(CouponResponse data, String message) {
        fragment.stopRefreshing();
        fragment.showToast(message);
    }

    @Override
    public void onSuccess(CouponResponse data) {
        fragment.stopRefreshing();
        fragment.adapter.setNewData(data.getList());
    }
}
