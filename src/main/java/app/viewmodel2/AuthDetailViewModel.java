/*
 * Exposes the auth detail request to the UI: the constructor builds its own MerchantRepository,
 * and getAuthDetail passes the token on and returns the repository's LiveData unchanged.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;

import app.data.repository.MerchantRepository;

import com.drarotra.core.vo.Resource;
import com.drarotra.merchant.domain.response.AuthDetailResponse;

import app.modules.core.viewmodel.BaseViewModel;

public class AuthDetailViewModel extends BaseViewModel {

    private MerchantRepository repository;

    public AuthDetailViewModel() {
        repository = new MerchantRepository();
    }

    public LiveData<Resource<AuthDetailResponse>> getAuthDetail(String token) {
        return repository.getAuthDetail(token);
    }
}
