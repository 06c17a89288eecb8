/*
 * Serves ChargeFragment: both methods delegate to a ChargeRepository this object creates itself
 * and return a new LiveData per call instead of holding one, so each call makes a fresh request.
 * ChargeFragment calls getChargeWallet once from initData and getChargeMoney on each status check.
 */
package app.charge.viewmodel;

import androidx.lifecycle.LiveData;

import app.modules.core.viewmodel.BaseViewModel;
import app.charge.repository.ChargeRepository;
import com.drarotra.charge.domain.response.ChargeMoneyResponse;
import com.drarotra.charge.domain.response.ChargeWalletResponse;
import com.drarotra.core.vo.Resource;

public class ChargeMoneyViewModel extends BaseViewModel {

    /**
     * 充电数据访问仓库
     */
    private ChargeRepository repository = new ChargeRepository();

    /**
     * 获取充电状态的LiveData
     * @return 充电金额响应结果
     */
    public LiveData<Resource<ChargeMoneyResponse>> getChargeMoney(String userId) {
        return repository.fetchChargeMoney(userId);
    }

    /**
     * 获取钱包信息的LiveData
     * @return 充电钱包响应结果
     */
    public LiveData<Resource<ChargeWalletResponse>> getChargeWallet(String userId) {
        return repository.fetchChargeWallet(userId);
    }
}
