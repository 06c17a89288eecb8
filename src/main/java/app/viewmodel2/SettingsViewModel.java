/*
 * Supplies settings data through a MerchantRepository created in the constructor: bicycle
 * parameters by type without a token, and auth and deposit data by token. Each method returns the
 * repository's LiveData unchanged.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;

import app.data.repository.MerchantRepository;

import com.drarotra.core.vo.Resource;
import com.drarotra.merchant.domain.response.AuthResponse;
import com.drarotra.merchant.domain.response.BicycleParaResponse;
import com.drarotra.merchant.domain.response.DepositResponse;

import app.modules.core.viewmodel.BaseViewModel;

public class SettingsViewModel extends BaseViewModel {

    private MerchantRepository repository;

    public SettingsViewModel() {
        repository = new MerchantRepository();
    }

    public LiveData<Resource<BicycleParaResponse>> getBicyclePara(int type) {
        // Uses the same repository call as PublishViewModel.getBicyclePara.
        return repository.getBicycleParams(type);
    }

    public LiveData<Resource<AuthResponse>> getAuth(String token) {
        return repository.getAuth(token);
    }

    public LiveData<Resource<DepositResponse>> getDeposit(String token) {
        return repository.getDeposit(token);
    }

}
