/*
 * Fetches logistics for an order number, with no token, through a MerchantRepository built in the
 * constructor, and returns the repository's LiveData unchanged.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;

import app.data.repository.MerchantRepository;

import com.drarotra.core.vo.Resource;
import com.drarotra.merchant.domain.response.LogisticsResponse;

import app.modules.core.viewmodel.BaseViewModel;

public class LogisticsViewModel extends BaseViewModel {

    private MerchantRepository repository;

    public LogisticsViewModel() {
        repository = new MerchantRepository();
    }

    public LiveData<Resource<LogisticsResponse>> getLogistics(String orderNo) {
        return repository.getLogistics(orderNo);
    }


}
