/*
 * Serves the charge order flow: every method forwards its arguments to a ChargeRepository it owns
 * and returns that repository's LiveData untouched, so each call issues a fresh request and no
 * response state is kept here. Arguments are passed by position, so what each value means at the
 * API is set by the repository's parameter order, not by the names used in this class.
 */
package app.charge.viewmodel;

import androidx.lifecycle.LiveData;

import app.modules.core.viewmodel.BaseViewModel;
import app.charge.repository.ChargeRepository;
import com.drarotra.charge.domain.response.CalculatePriceResponse;
import com.drarotra.charge.domain.response.ChargeOrderDetailResponse;
import com.drarotra.charge.domain.response.ChargeWalletResponse;
import com.drarotra.charge.domain.response.RechargeAliResponse;
import com.drarotra.charge.domain.response.RechargeWalletPayResponse;
import com.drarotra.wallet.domain.response.RechargeWetchResponse;
import com.drarotra.core.vo.Resource;

public class ChargeOrderViewModel extends BaseViewModel {
    
    /**
     * 充电数据访问仓库
     */
    private ChargeRepository repository = new ChargeRepository();

    /**
     * 计算充电费用的LiveData
     * @return 充电费用计算结果
     */
    public LiveData<Resource<CalculatePriceResponse>> getCalculatedPrice(String machineId, String cardId, 
            int payType, int plugType) {
        // Arguments keep the same order all the way through to api.calculatePrice.
        return repository.calculatePrice(machineId, cardId, payType, plugType);
    }

    /**
     * 支付宝支付充电订单的LiveData
     * @return 支付宝支付响应结果
     */
    public LiveData<Resource<RechargeAliResponse>> getAliRecharge(String machineId, String cardId, int plugNum, int plugType, int payType) {
        // Forwards the five values, in the order received, to createAliRecharge.
        return repository.createAliRecharge(machineId, cardId, plugNum, plugType, payType);
    }

    /**
     * 钱包支付充电订单的LiveData
     * @return 钱包支付响应结果
     */
    public LiveData<Resource<RechargeWalletPayResponse>> getWalletRecharge(String machineId, String cardId, int plugNum, int plugType, int payType) {
        // Like getAliRecharge, forwards the five values in order, here to the wallet pay call.
        return repository.createWalletRecharge(machineId, cardId, plugNum, plugType, payType);
    }

    /**
     * 微信支付充电订单的LiveData
     * @return 微信支付响应结果
     */
    public LiveData<Resource<RechargeWetchResponse>> getWechatRecharge(String machineId, String cardId, int plugNum, int plugType, int payType) {
        // Like getAliRecharge, forwards the five values in order, here to the WeChat pay call.
        return repository.createWechatRecharge(machineId, cardId, plugNum, plugType, payType);
    }

    /**
     * 获取充电订单详情的LiveData
     * @return 充电订单详情响应结果
     */
    public LiveData<Resource<ChargeOrderDetailResponse>> getChargeOrderDetail(String orderId, String machineId) {
        return repository.fetchChargeOrderDetail(orderId, machineId);
    }

    /**
     * 获取充电账户余额的LiveData
     * @return 充电钱包响应结果
     */
    public LiveData<Resource<ChargeWalletResponse>> getChargeWallet(String userId) {
        // Goes through fetchWalletBalance, which makes the same getWalletMoney call as
        // fetchChargeWallet.
        return repository.fetchWalletBalance(userId);
    }
}
