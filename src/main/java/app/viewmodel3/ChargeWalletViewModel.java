/*
 * Builds its own WalletRepository in the constructor and forwards the charge-wallet request
 * unchanged, returning the repository's LiveData so the UI can observe the Resource-wrapped
 * result.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;

import com.drarotra.core.vo.Resource;
import com.drarotra.wallet.domain.response.ChargeWalletResponse;

import app.modules.core.viewmodel.BaseViewModel;
import app.repository2.WalletRepository;

public class ChargeWalletViewModel extends BaseViewModel {

    private WalletRepository repository;

    public ChargeWalletViewModel() {
        this.repository = new WalletRepository();
    }

    public LiveData<Resource<ChargeWalletResponse>> getChargeWallet(String userId) {
        return repository.getChargeWallet(userId);
    }
}
