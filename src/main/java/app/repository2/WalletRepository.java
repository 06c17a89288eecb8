/*
 * Turns each WalletApi endpoint into LiveData of Resource for the view models. Every method builds
 * an anonymous ApiLiveDataTask whose createCall makes one WalletApi call with the caller's
 * arguments unchanged, then returns asLiveData(). A new task and a new stream are therefore made
 * on each call. The api field comes from WalletApiHolder, and no other state is kept between
 * calls.
 */
package app.repository2;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiResponse;
import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.Resource;
import com.drarotra.wallet.domain.response.ChargeWalletResponse;
import com.drarotra.wallet.domain.response.CouponResponse;
import com.drarotra.wallet.domain.response.DepositResponse;
import com.drarotra.wallet.domain.response.DriverWalletResponse;
import com.drarotra.wallet.domain.response.IncomeResponse;
import com.drarotra.wallet.domain.response.MerchantWalletResponse;
import com.drarotra.wallet.domain.response.MerchantWithdrawRecordResponse;
import com.drarotra.wallet.domain.response.MerchantWithdrawResponse;
import com.drarotra.wallet.domain.response.RechargeAliResponse;
import com.drarotra.wallet.domain.response.RechargeWetchResponse;
import com.drarotra.wallet.domain.response.WalletLogResponse;
import com.drarotra.wallet.domain.response.WithdrawRecordResponse;
import com.drarotra.wallet.domain.response.WithdrawResponse;

import app.modules.core.network.ApiLiveDataTask;

/**
 * desc: WalletApi对应的数据仓库
 */

public class WalletRepository extends WalletApiHolder {

    /**
     * Passes openId and cash to api.saveOpenId. The only result is a plain BaseResponse with no
     * typed payload.
     */
    public LiveData<Resource<BaseResponse>> transferFunds(String openId, String cash) {
        return new ApiLiveDataTask<BaseResponse>() {
            // Only createCall is overridden here; the rest of the request handling comes from
            // ApiLiveDataTask.
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return api.saveOpenId(openId, cash);
            }
        }.asLiveData();
    }

    /**
     * Passes openId and cash to api.bindWxOpenId and yields only a BaseResponse.
     */
    public LiveData<Resource<BaseResponse>> requestWithdrawal(String openId, String cash) {
        return new ApiLiveDataTask<BaseResponse>() {
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return api.bindWxOpenId(openId, cash);
            }
        }.asLiveData();
    }

    /**
     * Fetches the charge wallet for userId through api.getChargeWallet in one request, with no
     * paging.
     */
    public LiveData<Resource<ChargeWalletResponse>> getChargeWallet(String userId) {
        return new ApiLiveDataTask<ChargeWalletResponse>() {
            @Override
            protected LiveData<ApiResponse<ChargeWalletResponse>> createCall() {
                return api.getChargeWallet(userId);
            }
        }.asLiveData();
    }

    /**
     * Passes status and currentPage straight to api.getCouponList. The coupon screen always sends
     * page 1 with its status argument.
     */
    public LiveData<Resource<CouponResponse>> getCoupons(String userId, int status, int currentPage) {
        return new ApiLiveDataTask<CouponResponse>() {
            @Override
            protected LiveData<ApiResponse<CouponResponse>> createCall() {
                return api.getCouponList(userId, status, currentPage);
            }
        }.asLiveData();
    }

    /**
     * Paged deposit log: currentPage goes unchanged to api.getDepositLog.
     */
    public LiveData<Resource<DepositResponse>> getDeposits(String userId,
            int currentPage) {
        return new ApiLiveDataTask<DepositResponse>() {
            @Override
            protected LiveData<ApiResponse<DepositResponse>> createCall() {
                return api.getDepositLog(userId, currentPage);
            }
        }.asLiveData();
    }

    /**
     * Driver wallet through api.getDriverWallet. DriverWalletViewModel, RechargeViewModel and
     * WithdrawViewModel all use it.
     */
    public LiveData<Resource<DriverWalletResponse>> getDriverWallet(String userId) {
        return new ApiLiveDataTask<DriverWalletResponse>() {
            @Override
            protected LiveData<ApiResponse<DriverWalletResponse>> createCall() {
                return api.getDriverWallet(userId);
            }
        }.asLiveData();
    }

    /**
     * Returns the same CouponResponse type as getCoupons but calls api.getEffectiveCoupons, which
     * also receives orderPrice (a double) and type.
     */
    public LiveData<Resource<CouponResponse>> getCouponsByOrder(String userId, int status, double orderPrice, int type, int currentPage) {
        return new ApiLiveDataTask<CouponResponse>() {
            @Override
            protected LiveData<ApiResponse<CouponResponse>> createCall() {
                return api.getEffectiveCoupons(userId, status, orderPrice, type, currentPage);
            }
        }.asLiveData();
    }

    /**
     * Paged income log: currentPage goes unchanged to api.getIncomeLog.
     */
    public LiveData<Resource<IncomeResponse>> getIncome(String userId, int currentPage) {
        return new ApiLiveDataTask<IncomeResponse>() {
            @Override
            protected LiveData<ApiResponse<IncomeResponse>> createCall() {
                return api.getIncomeLog(userId, currentPage);
            }
        }.asLiveData();
    }


    /**
     * Calls api.checkOpenIdSaved with userId and yields only a BaseResponse.
     */
    public LiveData<Resource<BaseResponse>> cancelWithdrawal(String userId) {
        return new ApiLiveDataTask<BaseResponse>() {
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return api.checkOpenIdSaved(userId);
            }
        }.asLiveData();
    }

    /**
     * Merchant wallet for userId through api.getMerchantWallet, with no paging.
     */
    public LiveData<Resource<MerchantWalletResponse>> getMerchantWallet(String userId) {
        return new ApiLiveDataTask<MerchantWalletResponse>() {
            @Override
            protected LiveData<ApiResponse<MerchantWalletResponse>> createCall() {
                return api.getMerchantWallet(userId);
            }
        }.asLiveData();
    }

    /**
     * Keyed by merchantId and unpaged; calls api.getWalletLog.
     */
    public LiveData<Resource<WalletLogResponse>> getWalletLog(String merchantId) {
        return new ApiLiveDataTask<WalletLogResponse>() {
            @Override
            protected LiveData<ApiResponse<WalletLogResponse>> createCall() {
                return api.getWalletLog(merchantId);
            }
        }.asLiveData();
    }

    /**
     * Merchant withdrawal history through api.getMerchantWithdrawLog, unpaged, unlike the paged
     * getWithdrawRecords below.
     */
    public LiveData<Resource<MerchantWithdrawRecordResponse>> getMerchantWithdrawRecords(String merchantId) {
        return new ApiLiveDataTask<MerchantWithdrawRecordResponse>() {
            @Override
            protected LiveData<ApiResponse<MerchantWithdrawRecordResponse>> createCall() {
                return api.getMerchantWithdrawLog(merchantId);
            }
        }.asLiveData();
    }

    /**
     * Paged withdrawal history: currentPage goes unchanged to api.getWithdrawLog.
     */
    public LiveData<Resource<WithdrawRecordResponse>> getWithdrawRecords(String userId, int currentPage) {
        return new ApiLiveDataTask<WithdrawRecordResponse>() {
            @Override
            protected LiveData<ApiResponse<WithdrawRecordResponse>> createCall() {
                return api.getWithdrawLog(userId, currentPage);
            }
        }.asLiveData();
    }

    /**
     * Calls api.checkWxBinding with merchantId and yields only a BaseResponse.
     */
    public LiveData<Resource<BaseResponse>> confirmMerchantWithdraw(String merchantId) {
        return new ApiLiveDataTask<BaseResponse>() {
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return api.checkWxBinding(merchantId);
            }
        }.asLiveData();
    }

    /**
     * chargeType and type go unchanged to api.rechargeAlipay; getRechargeWetch takes the same pair
     * for the other payment call.
     */
    public LiveData<Resource<RechargeAliResponse>> getRechargeAli(String userId, int chargeType, int type) {
        return new ApiLiveDataTask<RechargeAliResponse>() {
            @Override
            protected LiveData<ApiResponse<RechargeAliResponse>> createCall() {
                return api.rechargeAlipay(userId, chargeType, type);
            }
        }.asLiveData();
    }

    /**
     * The same arguments as getRechargeAli, sent to api.rechargeWechat.
     */
    public LiveData<Resource<RechargeWetchResponse>> getRechargeWetch(String userId, int chargeType, int type) {
        return new ApiLiveDataTask<RechargeWetchResponse>() {
            @Override
            protected LiveData<ApiResponse<RechargeWetchResponse>> createCall() {
                return api.rechargeWechat(userId, chargeType, type);
            }
        }.asLiveData();
    }

    /**
     * Sends money as a double to api.withdrawDriver together with userId.
     */
    public LiveData<Resource<WithdrawResponse>> getWithdraw(String userId,double money ) {
        return new ApiLiveDataTask<WithdrawResponse>() {
            @Override
            protected LiveData<ApiResponse<WithdrawResponse>> createCall() {
                return api.withdrawDriver(userId,money);
            }
        }.asLiveData();
    }


    /**
     * Merchant counterpart of getWithdraw: userId and money go to api.withdrawMerchant.
     */
    public LiveData<Resource<MerchantWithdrawResponse>> getMerchantWithdraw(String userId,double money ) {
        return new ApiLiveDataTask<MerchantWithdrawResponse>() {
            @Override
            protected LiveData<ApiResponse<MerchantWithdrawResponse>> createCall() {
                return api.withdrawMerchant(userId,money);
            }
        }.asLiveData();
    }


}
