/*
 * Passes each order-page request straight to a MineRepository created with the view model and
 * returns the repository's LiveData as is, so the UI observes the load through Resource.
 */
package mine.viewmodel;

import androidx.lifecycle.LiveData;

import com.drarotra.core.vo.Resource;
import com.drarotra.mine.domain.response.OrdersResponse;

import app.modules.core.viewmodel.BaseViewModel;
import mine.repository.MineRepository;

/**
 * One page of the user's express orders in one status.
 */
public class OrdersViewModel extends BaseViewModel {

    private MineRepository repository = new MineRepository();

    public LiveData<Resource<OrdersResponse>> getOrders(String sessionId, int p, int pageSize, int status) {
        return repository.getOrders(sessionId, p, pageSize, status);
    }
}
