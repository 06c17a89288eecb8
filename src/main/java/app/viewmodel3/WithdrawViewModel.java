/*
 * Backs the driver withdrawal flow with its own WalletRepository. It reads the driver wallet,
 * sends a withdrawal amount and makes two openId-related calls. Every argument is forwarded
 * unchanged, and each call returns new Resource-wrapped LiveData.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.Resource;
import com.drarotra.wallet.domain.response.DriverWalletResponse;
import com.drarotra.wallet.domain.response.WithdrawResponse;

import app.modules.core.viewmodel.BaseViewModel;
import app.repository2.WalletRepository;

public class WithdrawViewModel extends BaseViewModel {

    private WalletRepository repository;

    public WithdrawViewModel() {
        this.repository = new WalletRepository();
    }

    /**
     * Ends at api.saveOpenId with openId and cash; the cash amount stays a String here, unlike the
     * double in getWithdraw.
     */
    public LiveData<Resource<BaseResponse>> transferFunds(String openId, String cash) {
        return repository.transferFunds(openId, cash);
    }

    public LiveData<Resource<DriverWalletResponse>> getDriverWallet(String userId) {
        return repository.getDriverWallet(userId);
    }

    /**
     * Ends at api.checkOpenIdSaved with userId and yields only a BaseResponse.
     */
    public LiveData<Resource<BaseResponse>> cancelWithdrawal(String userId) {
        return repository.cancelWithdrawal(userId);
    }

    public LiveData<Resource<WithdrawResponse>> getWithdraw(String userId,double money) {
       return repository.getWithdraw(userId,money);
    }
}
