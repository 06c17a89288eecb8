/*
 * Declares the Retrofit endpoints for charging: look up a machine by a scanned code value, begin
 * and end a charge, price an order with a coupon, three pay calls, and read order details, wallet
 * money and scan state. Every call is a form-encoded POST. Each result comes back as LiveData
 * wrapping an ApiResponse, which Retrofit can only produce when a call adapter for LiveData is
 * registered on its instance.
 */
package charge.api;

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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChargeApi {

  /**
   * A relative path, resolved against the Retrofit base URL. The absolute URLs below ignore that
   * base.
   */
  @FormUrlEncoded
  @POST("station/order-detail")
  LiveData<ApiResponse<ChargeOrderDetailResponse>> getOrderDetail(
          @Field("session_id") String sessionId,
          @Field("order_no") String orderNo
  );

  /**
   * is_driver is sent as a decimal int, and qr_val carries the code argument unchanged.
   */
  @FormUrlEncoded
  @POST("https://api.service.example/pile/charging/getMachineInfo")
  LiveData<ApiResponse<MachineInfoResponse>> getMachineInfo(
          @Field("session_id") String sessionId,
          @Field("is_driver") int isDriver,
          @Field("qr_val") String code
  );

  @FormUrlEncoded
  @POST("https://api.service.example/pile/charging/beginCharge")
  LiveData<ApiResponse<BaseResponse>> beginCharge(
          @Field("session_id") String sessionId,
          @Field("is_driver") int isDriver,
          @Field("order_no") String orderNo
  );

  @FormUrlEncoded
  @POST("https://api.service.example/pile/charging/endCharge")
  LiveData<ApiResponse<BaseResponse>> endCharge(
          @Field("session_id") String sessionId,
          @Field("is_driver") int isDriver,
          @Field("order_no") String orderNo
  );

  /**
   * Here is_driver comes last, while the pay methods put it third, so callers must pass arguments
   * in each method's own order.
   */
  @FormUrlEncoded
  @POST("https://api.service.example/pile/charging/calculatePrice")
  LiveData<ApiResponse<CalculatePriceResponse>> calculatePrice(
          @Field("session_id") String sessionId,
          @Field("order_no") String orderNo,
          @Field("coupon_id") int couponId,
          @Field("is_driver") int isDriver
  );

  @FormUrlEncoded
  @POST("https://api.service.example/pile/charging/pay")
  LiveData<ApiResponse<RechargeWalletPayResponse>> payWallet(
          @Field("session_id") String sessionId,
          @Field("order_no") String orderNo,
          @Field("is_driver") int isDriver,
          @Field("pay_type") int payType,
          @Field("coupon_id") int couponId
  );

  /**
   * Same endpoint and fields as payWallet; only the declared response type differs. The response
   * body is parsed into the type of whichever method is called.
   */
  @FormUrlEncoded
  @POST("https://api.service.example/pile/charging/pay")
  LiveData<ApiResponse<RechargeAliResponse>> payAli(
          @Field("session_id") String sessionId,
          @Field("order_no") String orderNo,
          @Field("is_driver") int isDriver,
          @Field("pay_type") int payType,
          @Field("coupon_id") int couponId
  );

  @FormUrlEncoded
  @POST("https://api.service.example/pile/charging/pay")
  LiveData<ApiResponse<RechargeWetchResponse>> payWechat(
          @Field("session_id") String sessionId,
          @Field("order_no") String orderNo,
          @Field("is_driver") int isDriver,
          @Field("pay_type") int payType,
          @Field("coupon_id") int couponId
  );

  /**
   * Relative like getOrderDetail, so it also goes to the base URL's host.
   */
  @FormUrlEncoded
  @POST("driver/get-wallet-money")
  LiveData<ApiResponse<ChargeWalletResponse>> getWalletMoney(
          @Field("session_id") String sessionId
  );

  /**
   * Sends only the session id; the result is parsed as a ChargeMoneyResponse.
   */
  @FormUrlEncoded
  @POST("station/is-scan")
  LiveData<ApiResponse<ChargeMoneyResponse>> isScan(
          @Field("session_id") String sessionId
  );
}
