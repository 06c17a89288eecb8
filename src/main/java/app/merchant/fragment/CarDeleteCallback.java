package app.merchant.fragment;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.ProDeleteResponse;

/**
 * A successful delete calls autoRefresh() on the list's refresh layout instead of removing the row locally.
 * A failure only shows the message.
 */
class CarDeleteCallback implements ResourceCallback<ProDeleteResponse> {

    final CarListFragment fragment;

    CarDeleteCallback(CarListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ProDeleteResponse data, String message) {
        fragment.showToast(message);
    }

    @Override
    public void onSuccess(ProDeleteResponse data) {
        fragment.binding.refreshLayout.autoRefresh();
    }
}
