/*
 * Backs a recharge screen with its own WalletRepository. It can reload the driver wallet and start
 * an Alipay or a WeChat recharge, with each call forwarded unchanged as fresh LiveData.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;

import com.drarotra.core.vo.Resource;
import com.drarotra.wallet.domain.response.DriverWalletResponse;
import com.drarotra.wallet.domain.response.RechargeAliResponse;
import com.drarotra.wallet.domain.response.RechargeWetchResponse;

import app.modules.core.viewmodel.BaseViewModel;
import app.repository2.WalletRepository;

public class RechargeViewModel extends BaseViewModel {

    private WalletRepository repository;

    public RechargeViewModel() {
        this.repository = new WalletRepository();
    }

    public LiveData<Resource<DriverWalletResponse>> getDriverWallet(String userId) {
        return repository.getDriverWallet(userId);
    }

    /**
     * chargeType and type go unchanged to api.rechargeAlipay; the WeChat variant below takes the
     * same pair.
     */
    public LiveData<Resource<RechargeAliResponse>> getRechargeAli(String userId, int chargeType, int type) {
        return repository.getRechargeAli(userId, chargeType, type);
    }
    public LiveData<Resource<RechargeWetchResponse>> getRechargeWetch(String userId, int chargeType, int type) {
        return repository.getRechargeWetch(userId, chargeType, type);
    }

}
