/*
 * Forwards paged deposit-log requests to a WalletRepository it creates itself. It returns LiveData
 * carrying the Resource-wrapped result; each call starts a new request stream.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;

import com.drarotra.core.vo.Resource;
import com.drarotra.wallet.domain.response.DepositResponse;

import app.modules.core.viewmodel.BaseViewModel;
import app.repository2.WalletRepository;

public class DepositViewModel extends BaseViewModel {

    private WalletRepository repository;

    public DepositViewModel() {
        this.repository = new WalletRepository();
    }

    public LiveData<Resource<DepositResponse>> getDeposits(String userId,
                                                           int currentPage) {
        return repository.getDeposits(userId,
                currentPage);
    }
}
