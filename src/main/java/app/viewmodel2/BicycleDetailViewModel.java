/*
 * Gives the UI one bicycle's detail: the constructor creates a private MerchantRepository, and
 * getBicycleDetail forwards the token and product id to it, returning the repository's LiveData as
 * is.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;

import app.data.repository.MerchantRepository;

import com.drarotra.core.vo.Resource;
import com.drarotra.merchant.domain.response.BicycleDetailResponse;

import app.modules.core.viewmodel.BaseViewModel;

public class BicycleDetailViewModel extends BaseViewModel {

    private MerchantRepository repository;

    public BicycleDetailViewModel() {
        repository = new MerchantRepository();
    }

    public LiveData<Resource<BicycleDetailResponse>> getBicycleDetail(String token, int productId) {
        return repository.getBicycleDetail(token, productId);
    }

}
