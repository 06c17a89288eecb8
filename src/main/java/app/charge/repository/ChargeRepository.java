/*
 * Provides data access for charging: each method wraps one ChargeApi call in an anonymous
 * ApiLiveDataTask and returns its asLiveData() result, a LiveData of Resource that callers
 * observe. createCall is the only hook overridden, so how the request runs and how the ApiResponse
 * becomes a Resource are decided by ApiLiveDataTask. The arguments are captured by the anonymous
 * class and passed on unchanged. The repository holds no state besides api, so every call builds a
 * new task.
 */
package app.charge.repository;

import androidx.lifecycle.LiveData;

import com.drarotra.charge.domain.response.CalculatePriceResponse;
import com.drarotra.charge.domain.response.ChargeMoneyResponse;
import com.drarotra.charge.domain.response.ChargeOrderDetailResponse;
import com.drarotra.charge.domain.response.ChargeWalletResponse;
import com.drarotra.charge.domain.response.MachineInfoResponse;
import com.drarotra.charge.domain.response.RechargeAliResponse;
import com.drarotra.charge.domain.response.RechargeWalletPayResponse;
import com.drarotra.wallet.domain.response.RechargeWetchResponse;
import com.drarotra.core.http.ApiResponse;
import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.Resource;

import app.modules.core.network.ApiLiveDataTask;

/**
 * 充电相关业务的数据访问仓库
 */
public class ChargeRepository extends BaseRepository {

    /**
     * 获取充电状态信息
     * @return 充电状态响应结果
     */
    public LiveData<Resource<BaseResponse>> fetchChargeStatus(String machineId, int plugNum, String token) {
        // Issues api.beginCharge with the machine id, plug number and token as given; the result
        // is read only as a BaseResponse, with no typed payload.
        return new ApiLiveDataTask<BaseResponse>() {
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return api.beginCharge(machineId, plugNum, token);
            }
        }.asLiveData();
    }

    /**
     * 计算充电费用
     * @return 费用计算结果
     */
    public LiveData<Resource<CalculatePriceResponse>> calculatePrice(String machineId, String cardId, int payType, int plugType) {
        // Forwards the four arguments to api.calculatePrice in the same order.
        return new ApiLiveDataTask<CalculatePriceResponse>() {
            @Override
            protected LiveData<ApiResponse<CalculatePriceResponse>> createCall() {
                return api.calculatePrice(machineId, cardId, payType, plugType);
            }
        }.asLiveData();
    }

    /**
     * 创建支付宝充值订单
     * @return 支付宝充值响应
     */
    public LiveData<Resource<RechargeAliResponse>> createAliRecharge(String machineId, String cardId, int port, int payType, int amount) {
        // The five arguments go to api.payAli by position, so callers must supply them in this
        // order: machine, card, port, pay type, amount.
        return new ApiLiveDataTask<RechargeAliResponse>() {
            @Override
            protected LiveData<ApiResponse<RechargeAliResponse>> createCall() {
                return api.payAli(machineId, cardId, port, payType, amount);
            }
        }.asLiveData();
    }

    /**
     * 创建钱包充值订单
     * @return 钱包充值响应
     */
    public LiveData<Resource<RechargeWalletPayResponse>> createWalletRecharge(String machineId, String cardId, int port, int payType, int amount) {
        // Same argument order as createAliRecharge, sent to api.payWallet.
        return new ApiLiveDataTask<RechargeWalletPayResponse>() {
            @Override
            protected LiveData<ApiResponse<RechargeWalletPayResponse>> createCall() {
                return api.payWallet(machineId, cardId, port, payType, amount);
            }
        }.asLiveData();
    }

    /**
     * 创建微信充值订单
     * @return 微信充值响应
     */
    public LiveData<Resource<RechargeWetchResponse>> createWechatRecharge(String machineId, String cardId, int port, int payType, int amount) {
        // Same argument order again, sent to api.payWechat; its response type comes from the
        // wallet domain package rather than the charge one.
        return new ApiLiveDataTask<RechargeWetchResponse>() {
            @Override
            protected LiveData<ApiResponse<RechargeWetchResponse>> createCall() {
                return api.payWechat(machineId, cardId, port, payType, amount);
            }
        }.asLiveData();
    }

    /**
     * 提交充电相关操作请求
     * @return 操作响应结果
     */
    public LiveData<Resource<BaseResponse>> submitAction(String machineId, int plugNum, String token) {
        // Issues api.endCharge with the same three arguments that fetchChargeStatus sends to
        // beginCharge.
        return new ApiLiveDataTask<BaseResponse>() {
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return api.endCharge(machineId, plugNum, token);
            }
        }.asLiveData();
    }

    /**
     * 获取充电金额信息
     * @return 充电金额响应结果
     */
    public LiveData<Resource<ChargeMoneyResponse>> fetchChargeMoney(String userId) {
        // Issues api.isScan for the user; MoneyCallback treats success as the cue to open the scan
        // screen and reads the error message to pick another route.
        return new ApiLiveDataTask<ChargeMoneyResponse>() {
            @Override
            protected LiveData<ApiResponse<ChargeMoneyResponse>> createCall() {
                return api.isScan(userId);
            }
        }.asLiveData();
    }

    /**
     * 获取充电订单详情
     * @return 充电订单详情响应结果
     */
    public LiveData<Resource<ChargeOrderDetailResponse>> fetchChargeOrderDetail(String userId, String orderId) {
        // Sends userId, then orderId, to api.getOrderDetail in that order.
        return new ApiLiveDataTask<ChargeOrderDetailResponse>() {
            @Override
            protected LiveData<ApiResponse<ChargeOrderDetailResponse>> createCall() {
                return api.getOrderDetail(userId, orderId);
            }
        }.asLiveData();
    }

    /**
     * 获取充电钱包信息
     * @return 充电钱包响应结果
     */
    public LiveData<Resource<ChargeWalletResponse>> fetchChargeWallet(String userId) {
        // Calls api.getWalletMoney; fetchWalletBalance makes the identical call for the same user.
        return new ApiLiveDataTask<ChargeWalletResponse>() {
            @Override
            protected LiveData<ApiResponse<ChargeWalletResponse>> createCall() {
                return api.getWalletMoney(userId);
            }
        }.asLiveData();
    }

    /**
     * 获取充电桩机器信息
     * @return 充电桩机器信息响应结果
     */
    public LiveData<Resource<MachineInfoResponse>> fetchMachineInfo(String machineId, int plugNum, String token) {
        // Issues api.getMachineInfo with the machine id, plug number and token.
        return new ApiLiveDataTask<MachineInfoResponse>() {
            @Override
            protected LiveData<ApiResponse<MachineInfoResponse>> createCall() {
                return api.getMachineInfo(machineId, plugNum, token);
            }
        }.asLiveData();
    }

    /**
     * 获取钱包余额信息
     * @return 钱包响应结果
     */
    public LiveData<Resource<ChargeWalletResponse>> fetchWalletBalance(String userId) {
        // Same request as fetchChargeWallet; ChargeOrderViewModel reaches the wallet through this
        // method, and the other view models use fetchChargeWallet.
        return new ApiLiveDataTask<ChargeWalletResponse>() {
            @Override
            protected LiveData<ApiResponse<ChargeWalletResponse>> createCall() {
                return api.getWalletMoney(userId);
            }
        }.asLiveData();
    }
}
