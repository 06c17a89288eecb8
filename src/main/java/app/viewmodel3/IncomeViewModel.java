/*
 * Owns a WalletRepository made in its constructor and forwards paged income-log requests, passing
 * userId and currentPage through unchanged.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;

import com.drarotra.core.vo.Resource;
import com.drarotra.wallet.domain.response.IncomeResponse;

import app.modules.core.viewmodel.BaseViewModel;
import app.repository2.WalletRepository;

public class IncomeViewModel extends BaseViewModel {

    private WalletRepository repository;

    public IncomeViewModel() {
        this.repository = new WalletRepository();
    }

    public LiveData<Resource<IncomeResponse>> getIncome(String userId, int currentPage) {
        return repository.getIncome(userId, currentPage);
    }
}
