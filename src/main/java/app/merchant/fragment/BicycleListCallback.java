/*
 * Fills a CarListFragment's car list from a bicycle query: success replaces the whole adapter
 * content, and both outcomes end the pull-to-refresh.
 */
package app.merchant.fragment;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.BicycleResponse;

class BicycleListCallback implements ResourceCallback<BicycleResponse> {

    final CarListFragment fragment;

    BicycleListCallback(CarListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(BicycleResponse data, String message) {
        // The refresh has to end on failure too, or the indicator keeps spinning.
        fragment.finishRefresh();
        fragment.showToast(message);
    }

    @Override
    public void onSuccess(BicycleResponse data) {
        fragment.adapter.setNewData(data.getList());
        fragment.finishRefresh();
    }
}
