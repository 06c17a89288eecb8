/*
 * Owns a WalletRepository made in its constructor and forwards the driver-wallet lookup unchanged,
 * returning LiveData that carries the Resource-wrapped result.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;

import com.drarotra.core.vo.Resource;
import com.drarotra.wallet.domain.response.DriverWalletResponse;

import app.modules.core.viewmodel.BaseViewModel;
import app.repository2.WalletRepository;

public class DriverWalletViewModel extends BaseViewModel {

    private WalletRepository repository;

    public DriverWalletViewModel() {
        this.repository = new WalletRepository();
    }

    public LiveData<Resource<DriverWalletResponse>> getDriverWallet(String userId) {
        return repository.getDriverWallet(userId);
    }
}
