/*
 * Applies a page of orders to ExpressListFragment's adapter. The list is replaced on refresh and
 * extended on load-more, and both refresh animations end on success or error.
 */
package app.modules.mine.ui.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.mine.domain.response.OrdersResponse;

class ExpressListCallback implements ResourceCallback<OrdersResponse> {

    final ExpressListFragment fragment;

    ExpressListCallback(ExpressListFragment fragment1) {
        this.fragment = fragment1;
    }

    @Override
    public void onSuccess(OrdersResponse data) {
        this.fragment.finishRefresh();
        int loadType = this.fragment.loadType;
        // loadType 0 (refresh) replaces the list with setNewData, 1 (load-more) appends with
        // addData, and any other value drops the page.
        if (loadType != 0) {
            if (loadType == 1) {
                this.fragment.adapter.addData(data.getList());
                return;
            }
            return;
        }
        this.fragment.adapter.setNewData(data.getList());
    }

    @Override
    public void onError(OrdersResponse data, String message) {
        this.fragment.finishRefresh();
        ToastUtils.showShort(message);
    }
}
