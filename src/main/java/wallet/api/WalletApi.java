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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit API interface for all wallet-related functionality
 */
public interface WalletApi {

    // ==================== Balance & Wallet Info ====================
    
    /**
     * Get charge wallet balance
     */
    @FormUrlEncoded
    @POST("driver/get-wallet-money")
    LiveData<ApiResponse<ChargeWalletResponse>> getChargeWallet(
            @Field("session_id") String sessionId
    );

    /**
     * Get merchant wallet balance
     */
    @FormUrlEncoded
    @POST("https://api.wallet-host.example/driver/twoShop/getWallet")
    LiveData<ApiResponse<MerchantWalletResponse>> getMerchantWallet(
            @Field("session_id") String sessionId
    );

    /**
     * Get driver wallet balance
     */
    @FormUrlEncoded
    @POST("https://api.wallet-host.example/driver/trans/wallet")
    LiveData<ApiResponse<DriverWalletResponse>> getDriverWallet(
            @Field("session_id") String sessionId
    );

    // ==================== Wechat Authorization ====================
    
    /**
     * Check if merchant has bound Wechat
     */
    @FormUrlEncoded
    @POST("https://api.wallet-host.example/driver/twoShop/isBindWxOpenId")
    LiveData<ApiResponse<BaseResponse>> checkWxBinding(
            @Field("session_id") String sessionId
    );

    /**
     * Bind merchant Wechat
     */
    @FormUrlEncoded
    @POST("https://api.wallet-host.example/driver/twoShop/bindWxOpenId")
    LiveData<ApiResponse<BaseResponse>> bindWxOpenId(
            @Field("session_id") String sessionId,
            @Field("open_id") String openId
    );

    /**
     * Check if driver openid is saved
     */
    @FormUrlEncoded
    @POST("https://api.wallet-host.example/driver/trans/isSaveOpenId")
    LiveData<ApiResponse<BaseResponse>> checkOpenIdSaved(
            @Field("session_id") String sessionId
    );

    /**
     * Save driver openid
     */
    @FormUrlEncoded
    @POST("https://api.wallet-host.example/driver/trans/saveOpenId")
    LiveData<ApiResponse<BaseResponse>> saveOpenId(
            @Field("session_id") String sessionId,
            @Field("open_id") String openId
    );

    // ==================== Recharge ====================
    
    /**
     * WeChat recharge
     */
    @FormUrlEncoded
    @POST("driver/recharge")
    LiveData<ApiResponse<RechargeWetchResponse>> rechargeWechat(
            @Field("session_id") String sessionId,
            @Field("paytype") int payType,
            @Field("for_use") int forUse
    );

    /**
     * Alipay recharge
     */
    @FormUrlEncoded
    @POST("driver/recharge")
    LiveData<ApiResponse<RechargeAliResponse>> rechargeAlipay(
            @Field("session_id") String sessionId,
            @Field("paytype") int payType,
            @Field("for_use") int forUse
    );

    // ==================== Withdrawal ====================
    
    /**
     * Withdraw for merchant
     */
    @FormUrlEncoded
    @POST("https://api.wallet-host.example/driver/twoShop/withdraw")
    LiveData<ApiResponse<MerchantWithdrawResponse>> withdrawMerchant(
            @Field("session_id") String sessionId,
            @Field("quota") double amount
    );

    /**
     * Withdraw for driver
     */
    @FormUrlEncoded
    @POST("https://api.wallet-host.example/driver/trans/withdraw")
    LiveData<ApiResponse<WithdrawResponse>> withdrawDriver(
            @Field("session_id") String sessionId,
            @Field("quota") double amount
    );

    // ==================== Records & Logs ====================
    
    /**
     * Get deposit log
     */
    @FormUrlEncoded
    @POST("https://api.wallet-host.example/driver/trans/depositLog")
    LiveData<ApiResponse<DepositResponse>> getDepositLog(
            @Field("session_id") String sessionId,
            @Field("page") int page
    );

    /**
     * Get income log
     */
    @FormUrlEncoded
    @POST("https://api.wallet-host.example/driver/trans/incomeLog")
    LiveData<ApiResponse<IncomeResponse>> getIncomeLog(
            @Field("session_id") String sessionId,
            @Field("page") int page
    );

    /**
     * Get withdraw log (driver side)
     */
    @FormUrlEncoded
    @POST("https://api.wallet-host.example/driver/trans/withdrawLog")
    LiveData<ApiResponse<WithdrawRecordResponse>> getWithdrawLog(
            @Field("session_id") String sessionId,
            @Field("page") int page
    );

    /**
     * Get withdraw log (merchant side)
     */
    @FormUrlEncoded
    @POST("https://api.wallet-host.example/driver/twoShop/getWithdrawLog")
    LiveData<ApiResponse<MerchantWithdrawRecordResponse>> getMerchantWithdrawLog(
            @Field("session_id") String sessionId
    );

    /**
     * Get wallet change log (merchant side)
     */
    @FormUrlEncoded
    @POST("https://api.wallet-host.example/driver/twoShop/getWalletLog")
    LiveData<ApiResponse<WalletLogResponse>> getWalletLog(
            @Field("session_id") String sessionId
    );

    // ==================== Coupons ====================
    
    /**
     * Get coupon list
     */
    @FormUrlEncoded
    @POST("https://api.wallet-host.example/driver/coupon/list")
    LiveData<ApiResponse<CouponResponse>> getCouponList(
            @Field("session_id") String sessionId,
            @Field("status") int status,
            @Field("page") int page
    );

    /**
     * Get effective coupons
     */
    @FormUrlEncoded
    @POST("https://api.wallet-host.example/driver/coupon/effectiveList")
    LiveData<ApiResponse<CouponResponse>> getEffectiveCoupons(
            @Field("session_id") String sessionId,
            @Field("for_use") int forUse,
            @Field("money") double amount,
            @Field("page") int page,
            @Field("limit") int limit
    );
}
