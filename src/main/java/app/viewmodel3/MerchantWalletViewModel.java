/*
 * Collects the merchant wallet calls in one view model over its own WalletRepository. Every method
 * forwards its arguments unchanged and returns the repository's fresh LiveData. Reads are the
 * wallet, the wallet log and the withdrawal history; the writes are withdrawal and binding calls.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.Resource;
import com.drarotra.wallet.domain.response.MerchantWalletResponse;
import com.drarotra.wallet.domain.response.MerchantWithdrawRecordResponse;
import com.drarotra.wallet.domain.response.MerchantWithdrawResponse;
import com.drarotra.wallet.domain.response.WalletLogResponse;

import app.modules.core.viewmodel.BaseViewModel;
import app.repository2.WalletRepository;

public class MerchantWalletViewModel extends BaseViewModel {
    private WalletRepository repository;

    public MerchantWalletViewModel() {
        this.repository = new WalletRepository();
    }


    /**
     * Goes to the repository's requestWithdrawal, which calls api.bindWxOpenId with openId and
     * cash.
     */
    public LiveData<Resource<BaseResponse>> requestWithdrawal(String openId, String cash) {
        return repository.requestWithdrawal(openId, cash);
    }

    public LiveData<Resource<MerchantWalletResponse>> getMerchantWallet(String userId) {
        return repository.getMerchantWallet(userId);
    }

    public LiveData<Resource<WalletLogResponse>> getWalletLog(String merchantId) {
        return repository.getWalletLog(merchantId);
    }

    /**
     * Unpaged, so the merchant history arrives in one response.
     */
    public LiveData<Resource<MerchantWithdrawRecordResponse>> getMerchantWithdrawRecords(String merchantId) {
        return repository.getMerchantWithdrawRecords(merchantId);
    }

    /**
     * Ends at api.checkWxBinding for merchantId and reports only a BaseResponse.
     */
    public LiveData<Resource<BaseResponse>> confirmMerchantWithdraw(String merchantId) {
        return repository.confirmMerchantWithdraw(merchantId);
    }

    /**
     * money travels as a double, unchanged, down to api.withdrawMerchant.
     */
    public LiveData<Resource<MerchantWithdrawResponse>> getMerchantWithdraw(String userId,double money ) {
        return repository.getMerchantWithdraw(userId,money);
    }
}
