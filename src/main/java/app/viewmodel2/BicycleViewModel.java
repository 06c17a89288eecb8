/*
 * Backs a paged bicycle list with delete support, each call delegating to a MerchantRepository
 * created in the constructor.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;

import app.data.repository.MerchantRepository;

import com.drarotra.core.vo.Resource;
import com.drarotra.merchant.domain.response.BicycleResponse;
import com.drarotra.merchant.domain.response.ProDeleteResponse;

import app.modules.core.viewmodel.BaseViewModel;

public class BicycleViewModel extends BaseViewModel {

    private MerchantRepository repository;

    public BicycleViewModel() {
        repository = new MerchantRepository();
    }

    public LiveData<Resource<BicycleResponse>> getBicycle(String token, int page) {
        // The page number is passed through untouched; the repository method called here is
        // getBicycleList, not getBicycle.
        return repository.getBicycleList(token, page);
    }

    public LiveData<Resource<ProDeleteResponse>> deleteProduct(String token, int productId) {
        return repository.deleteProduct(token, productId);
    }

}
