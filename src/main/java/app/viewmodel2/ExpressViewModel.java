/*
 * Supports starting an express shipment: getExpressCompanies fetches the company list for a token,
 * and startExpress sends an order number, expCompanyId, expOrderNo and remarks, both through a
 * MerchantRepository made in the constructor.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;

import app.data.repository.MerchantRepository;

import com.drarotra.core.vo.Resource;
import com.drarotra.merchant.domain.response.ExpressCompanyResponse;
import com.drarotra.merchant.domain.response.StartExpressResponse;

import app.modules.core.viewmodel.BaseViewModel;

public class ExpressViewModel extends BaseViewModel {

    private MerchantRepository repository;

    public ExpressViewModel() {
        repository = new MerchantRepository();
    }

    public LiveData<Resource<ExpressCompanyResponse>> getExpressCompanies(String token) {
        return repository.getExpressCompanies(token);
    }

    public LiveData<Resource<StartExpressResponse>> startExpress(String token, String orderNo,
                                                                 String expCompanyId, String expOrderNo, String rentRemarks) {
        // All five strings go through in the order received; they share one type, so a swapped
        // argument still compiles.
        return repository.startExpress(token, orderNo, expCompanyId, expOrderNo, rentRemarks);
    }


}
