package wallet.api;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiResponse;
import com.drarotra.core.http.BaseResponse;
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

import retrofit2.q.c_2;
import retrofit2.q.e_2;
import retrofit2.q.n;

/**
 * Retrofit API interface for all wallet-related functionality
 */
public interface WalletApi {

    // ==================== Balance & Wallet Info ====================
    
    /**
     * Get charge wallet balance
     */
    @e_2
    @n("driver/get-wallet-money")
    LiveData<ApiResponse<ChargeWalletResponse>> getChargeWallet(
            @c_2("session_id") String sessionId
    );

    /**
     * Get merchant wallet balance
     */
    @e_2
    @n("https://api.wallet-host.example/driver/twoShop/getWallet")
    LiveData<ApiResponse<MerchantWalletResponse>> getMerchantWallet(
            @c_2("session_id") String sessionId
    );

    /**
     * Get driver wallet balance
     */
    @e_2
    @n("https://api.wallet-host.example/driver/trans/wallet")
    LiveData<ApiResponse<DriverWalletResponse>> getDriverWallet(
            @c_2("session_id") String sessionId
    );

    // ==================== Wechat Authorization ====================
    
    /**
     * Check if merchant has bound Wechat
     */
    @e_2
    @n("https://api.wallet-host.example/driver/twoShop/isBindWxOpenId")
    LiveData<ApiResponse<BaseResponse>> checkWxBinding(
            @c_2("session_id") String sessionId
    );

    /**
     * Bind merchant Wechat
     */
    @e_2
    @n("https://api.wallet-host.example/driver/twoShop/bindWxOpenId")
    LiveData<ApiResponse<BaseResponse>> bindWxOpenId(
            @c_2("session_id") String sessionId,
            @c_2("open_id") String openId
    );

    /**
     * Check if driver openid is saved
     */
    @e_2
    @n("https://api.wallet-host.example/driver/trans/isSaveOpenId")
    LiveData<ApiResponse<BaseResponse>> checkOpenIdSaved(
            @c_2("session_id") String sessionId
    );

    /**
     * Save driver openid
     */
    @e_2
    @n("https://api.wallet-host.example/driver/trans/saveOpenId")
    LiveData<ApiResponse<BaseResponse>> saveOpenId(
            @c_2("session_id") String sessionId,
            @c_2("open_id") String openId
    );

    // ==================== Recharge ====================
    
    /**
     * WeChat recharge
     */
    @e_2
    @n("driver/recharge")
    LiveData<ApiResponse<RechargeWetchResponse>> rechargeWechat(
            @c_2("session_id") String sessionId,
            @c_2("paytype") int payType,
            @c_2("for_use") int forUse
    );

    /**
     * Alipay recharge
     */
    @e_2
    @n("driver/recharge")
    LiveData<ApiResponse<RechargeAliResponse>> rechargeAlipay(
            @c_2("session_id") String sessionId,
            @c_2("paytype") int payType,
            @c_2("for_use") int forUse
    );

    // ==================== Withdrawal ====================
    
    /**
     * Withdraw for merchant
     */
    @e_2
    @n("https://api.wallet-host.example/driver/twoShop/withdraw")
    LiveData<ApiResponse<MerchantWithdrawResponse>> withdrawMerchant(
            @c_2("session_id") String sessionId,
            @c_2("quota") double amount
    );

    /**
     * Withdraw for driver
     */
    @e_2
    @n("https://api.wallet-host.example/driver/trans/withdraw")
    LiveData<ApiResponse<WithdrawResponse>> withdrawDriver(
            @c_2("session_id") String sessionId,
            @c_2("quota") double amount
    );

    // ==================== Records & Logs ====================
    
    /**
     * Get deposit log
     */
    @e_2
    @n("https://api.wallet-host.example/driver/trans/depositLog")
    LiveData<ApiResponse<DepositResponse>> getDepositLog(
            @c_2("session_id") String sessionId,
            @c_2("page") int page
    );

    /**
     * Get income log
     */
    @e_2
    @n("https://api.wallet-host.example/driver/trans/incomeLog")
    LiveData<ApiResponse<IncomeResponse>> getIncomeLog(
            @c_2("session_id") String sessionId,
            @c_2("page") int page
    );

    /**
     * Get withdraw log (driver side)
     */
    @e_2
    @n("https://api.wallet-host.example/driver/trans/withdrawLog")
    LiveData<ApiResponse<WithdrawRecordResponse>> getWithdrawLog(
            @c_2("session_id") String sessionId,
            @c_2("page") int page
    );

    /**
     * Get withdraw log (merchant side)
     */
    @e_2
    @n("https://api.wallet-host.example/driver/twoShop/getWithdrawLog")
    LiveData<ApiResponse<MerchantWithdrawRecordResponse>> getMerchantWithdrawLog(
            @c_2("session_id") String sessionId
    );

    /**
     * Get wallet change log (merchant side)
     */
    @e_2
    @n("https://api.wallet-host.example/driver/twoShop/getWalletLog")
    LiveData<ApiResponse<WalletLogResponse>> getWalletLog(
            @c_2("session_id") String sessionId
    );

    // ==================== Coupons ====================
    
    /**
     * Get coupon list
     */
    @e_2
    @n("https://api.wallet-host.example/driver/coupon/list")
    LiveData<ApiResponse<CouponResponse>> getCouponList(
            @c_2("session_id") String sessionId,
            @c_2("status") int status,
            @c_2("page") int page
    );

    /**
     * Get effective coupons
     */
    @e_2
    @n("https://api.wallet-host.example/driver/coupon/effectiveList")
    LiveData<ApiResponse<CouponResponse>> getEffectiveCoupons(
            @c_2("session_id") String sessionId,
            @c_2("for_use") int forUse,
            @c_2("money") double amount,
            @c_2("page") int page,
            @c_2("limit") int limit
    );
}
