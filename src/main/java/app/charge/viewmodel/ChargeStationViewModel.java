/*
 * Serves the charging station flow: starting and ending a charge and reading order details, wallet
 * and machine info. Each method forwards its arguments to a ChargeRepository and returns its
 * LiveData, so every call makes a new request. The repository field is public, so callers can
 * reach it directly as well as through these methods.
 */
package app.charge.viewmodel;

import androidx.lifecycle.LiveData;

import app.modules.core.viewmodel.BaseViewModel;
import app.charge.repository.ChargeRepository;
import com.drarotra.charge.domain.response.ChargeOrderDetailResponse;
import com.drarotra.charge.domain.response.ChargeWalletResponse;
import com.drarotra.charge.domain.response.MachineInfoResponse;
import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.Resource;

public class ChargeStationViewModel extends BaseViewModel {
    
    /**
     * 充电数据访问仓库
     */
    public ChargeRepository repository = new ChargeRepository();

    /**
     * 获取充电状态的LiveData
     * @return 充电状态响应结果
     */
    public LiveData<Resource<BaseResponse>> getChargeStatus(String machineId, int plugNum, String userId) {
        // Results in api.beginCharge through fetchChargeStatus, with the arguments in the order
        // received.
        return repository.fetchChargeStatus(machineId, plugNum, userId);
    }

    /**
     * 提交充电操作的LiveData
     * @return 操作响应结果
     */
    public LiveData<Resource<BaseResponse>> getActionResult(String machineId, int plugNum, String userId) {
        // Results in api.endCharge through submitAction, with the same three arguments as
        // getChargeStatus.
        return repository.submitAction(machineId, plugNum, userId);
    }

    /**
     * 获取充电订单详情的LiveData
     * @return 充电订单详情响应结果
     */
    public LiveData<Resource<ChargeOrderDetailResponse>> getChargeOrderDetail(String machineId, String orderNo) {
        return repository.fetchChargeOrderDetail(machineId, orderNo);
    }

    /**
     * 获取用户钱包信息的LiveData
     * @return 充电钱包响应结果
     */
    public LiveData<Resource<ChargeWalletResponse>> getChargeWallet(String userId) {
        // Uses fetchChargeWallet, so this is the same getWalletMoney request the other view models
        // make.
        return repository.fetchChargeWallet(userId);
    }

    /**
     * 获取充电桩机器信息的LiveData
     * @return 充电桩机器信息响应结果
     */
    public LiveData<Resource<MachineInfoResponse>> getMachineInfo(String machineId, int plugNum, String userId) {
        // Forwards to api.getMachineInfo with the same three arguments, in order.
        return repository.fetchMachineInfo(machineId, plugNum, userId);
    }
}
