/*
 * Owns a WalletRepository made in its constructor and forwards paged withdrawal-history requests.
 * userId and currentPage reach api.getWithdrawLog unchanged, and each call returns new LiveData.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;

import com.drarotra.core.vo.Resource;
import com.drarotra.wallet.domain.response.WithdrawRecordResponse;

import app.modules.core.viewmodel.BaseViewModel;
import app.repository2.WalletRepository;

public class WithdrawRecordViewModel extends BaseViewModel {

    private WalletRepository repository;

    public WithdrawRecordViewModel() {
        this.repository = new WalletRepository();
    }

    public LiveData<Resource<WithdrawRecordResponse>> getWithdrawRecords(String userId, int currentPage) {
        return repository.getWithdrawRecords(userId, currentPage);
    }
}
