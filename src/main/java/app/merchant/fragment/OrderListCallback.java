/*
 * Applies one page of an order query to OrderListFragment. With pageIndex 0 (refresh) the rows
 * replace the list, and with 1 (load more) they are appended. Both refresh and load-more
 * indicators are stopped whether the query succeeds or fails.
 */
package app.merchant.fragment;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.OrderListResponse;

class OrderListCallback implements ResourceCallback<OrderListResponse> {

    final OrderListFragment fragment;

    OrderListCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(OrderListResponse data, String message) {
        fragment.finishLoading();
    }

    @Override
    public void onSuccess(OrderListResponse data) {
        switch (fragment.pageIndex) {
            case 0:
                fragment.adapter.setNewData(data.getList());
                break;
            case 1:
                fragment.adapter.addData(data.getList());
                break;
        }
        fragment.finishLoading();
    }
}
