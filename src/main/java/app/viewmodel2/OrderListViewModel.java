/*
 * Lists orders page by page: getOrderList forwards token, type, status and page, in that order, to
 * a MerchantRepository created in the constructor and returns its LiveData unchanged.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;

import app.data.repository.MerchantRepository;

import com.drarotra.core.vo.Resource;
import com.drarotra.merchant.domain.response.OrderListResponse;

import app.modules.core.viewmodel.BaseViewModel;

public class OrderListViewModel extends BaseViewModel {

    private MerchantRepository repository;

    public OrderListViewModel() {
        repository = new MerchantRepository();
    }


    public LiveData<Resource<OrderListResponse>> getOrderList(String token, int type, int status, int page) {
        return repository.getOrderList(token, type, status, page);
    }


}
