/*
 * Loads one order's detail by order number alone through a MerchantRepository created in the
 * constructor; getOrderDetail adds nothing and returns the repository's LiveData as it is.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;

import app.data.repository.MerchantRepository;

import com.drarotra.core.vo.Resource;
import com.drarotra.merchant.domain.response.OrderDetailResponse;

import app.modules.core.viewmodel.BaseViewModel;

public class OrderDetailViewModel extends BaseViewModel {

    private MerchantRepository repository;

    public OrderDetailViewModel() {
        repository = new MerchantRepository();
    }


    public LiveData<Resource<OrderDetailResponse>> getOrderDetail(String orderNo) {
        return repository.getOrderDetail(orderNo);
    }

}
