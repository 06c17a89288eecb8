/*
 * Declares the Retrofit endpoints for a second-hand vehicle shop. They cover the deposit payment
 * and its status, shop certification with its status and details, listing parameters, and product
 * listing, detail, deletion and shelving. They also cover the order list and detail, shipping and
 * tracking, express company lookup by tracking number, and image upload. Each method returns
 * LiveData wrapping an ApiResponse, so the Retrofit instance that creates this interface needs a
 * call adapter that produces LiveData, and callers observe the result instead of blocking. Each
 * URL is absolute, so Retrofit ignores its base URL for these calls. Each form-encoded POST sends
 * session_id as a form field, while the GET calls send only query parameters.
 */
package app.api2;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiResponse;
import com.drarotra.merchant.domain.response.AliPayResponse;
import com.drarotra.merchant.domain.response.AuthDetailResponse;
import com.drarotra.merchant.domain.response.AuthResponse;
import com.drarotra.merchant.domain.response.BicycleDetailResponse;
import com.drarotra.merchant.domain.response.BicycleParaResponse;
import com.drarotra.merchant.domain.response.BicycleResponse;
import com.drarotra.merchant.domain.response.CertificationResponse;
import com.drarotra.merchant.domain.response.DepositResponse;
import com.drarotra.merchant.domain.response.ExpressCompanyResponse;
import com.drarotra.merchant.domain.response.ImgUploadResponse;
import com.drarotra.merchant.domain.response.LogisticsResponse;
import com.drarotra.merchant.domain.response.OrderDetailResponse;
import com.drarotra.merchant.domain.response.OrderListResponse;
import com.drarotra.merchant.domain.response.ProDeleteResponse;
import com.drarotra.merchant.domain.response.PublishResponse;
import com.drarotra.merchant.domain.response.StartExpressResponse;
import com.drarotra.merchant.domain.response.WechatPayResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface TwoShopApi {

    /**
     * 二手车商户保证金-支付宝
     */
    @FormUrlEncoded
    @POST(value = "https://api.shop.example/driver/twoShop/deposit")
    LiveData<ApiResponse<AliPayResponse>> payDepositAlipay(
            @Field("session_id") String sessionId,
            @Field("pay_type") int payType //支付类型
    );

    /**
     * 二手车商户保证金-微信
     */
    @FormUrlEncoded
    @POST(value = "https://api.shop.example/driver/twoShop/deposit")
    LiveData<ApiResponse<WechatPayResponse>> payDepositWechat(
            @Field("session_id") String sessionId,
            @Field("pay_type") int payType //支付类型
    );

    /**
     * 二手车商户保证金-状态
     */
    @FormUrlEncoded
    @POST(value = "https://api.shop.example/driver/twoShop/isDeposit")
    LiveData<ApiResponse<DepositResponse>> getDepositStatus(
            @Field("session_id") String sessionId
    );

    /**
     * 二手车商户认证
     */
    @FormUrlEncoded
    @POST(value = "https://api.shop.example/driver/twoShop/auth")
    LiveData<ApiResponse<CertificationResponse>> submitAuth(
            @Field("session_id") String sessionId,
            @Field("business_license") String businessLicense,
            @Field("store_photos") String storePhotos,

            @Field("id_card_front") String idCardFront,
            @Field("id_card_reverse") String idCardReverse,
            @Field("id_card") String idCard,
            @Field("true_name") String trueName,
            @Field("mobile") String mobile,

            @Field("shop_name") String shopName,
            @Field("credit_code") String creditCode,
            @Field("address") String address,
            @Field("address_detail") String addressDetail
    );

    /**
     * 二手车商户认证-状态
     */
    @FormUrlEncoded
    @POST(value = "https://api.shop.example/driver/twoShop/isAuth")
    LiveData<ApiResponse<AuthResponse>> checkAuth(
            @Field("session_id") String sessionId
    );

    /**
     * 二手车商户认证-详情
     */
    @FormUrlEncoded
    @POST(value = "https://api.shop.example/driver/twoShop/authDetail")
    LiveData<ApiResponse<AuthDetailResponse>> getAuthDetail(
            @Field("session_id") String sessionId
    );

    /**
     * 二手车配置参数
     */
    @GET("https://api.shop.example/driver/twoShop/bicyclePara")
    LiveData<ApiResponse<BicycleParaResponse>> getBicyclePara(
            @Query("type") int type
    );

    /**
     * 二手车全部列表
     */
    @FormUrlEncoded
    @POST(value = "https://api.shop.example/driver/twoShop/proList")
    LiveData<ApiResponse<BicycleResponse>> getProductList(
            @Field("session_id") String sessionId,
            @Field("bicycle_type") int bicycleType
    );

    /**
     * 二手车详情
     */
    @FormUrlEncoded
    @POST(value = "https://api.shop.example/driver/twoShop/proDetail")
    LiveData<ApiResponse<BicycleDetailResponse>> getProductDetail(
            @Field("session_id") String sessionId,
            @Field("pro_id") int proId
    );

    /**
     * 二手车删除
     */
    @FormUrlEncoded
    @POST(value = "https://api.shop.example/driver/twoShop/proDelete")
    LiveData<ApiResponse<ProDeleteResponse>> deleteProduct(
            @Field("session_id") String sessionId,
            @Field("pro_id") int proId
    );

    /**
     * 商户订单-列表
     */
    @FormUrlEncoded
    @POST(value = "https://api.shop.example/driver/twoShop/orderList")
    LiveData<ApiResponse<OrderListResponse>> getOrderList(
            @Field("session_id") String sessionId,
            @Field("type") int type,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * 商户订单-详情
     */
    @GET("https://api.shop.example/driver/twoShop/orderDetail")
    LiveData<ApiResponse<OrderDetailResponse>> getOrderDetail(
            @Query("order_no") String orderNo
    );

    /**
     * 商户订单-发货
     */
    @FormUrlEncoded
    @POST(value = "https://api.shop.example/driver/twoShop/startExpress")
    LiveData<ApiResponse<StartExpressResponse>> startExpress(
            @Field("session_id") String sessionId,
            @Field("order_no") String orderNo,
            @Field("express_no") String expressNo,
            @Field("express_company") String expressCompany,
            @Field("express_company_en") String expressCompanyEn
    );

    /**
     * 商户订单-物流
     */
    @GET("https://api.shop.example/driver/twoShop/getExpress")
    LiveData<ApiResponse<LogisticsResponse>> getExpress(
            @Query("order_no") String orderNo
    );

    /**
     * 二手车上架
     */
    @FormUrlEncoded
    @POST(value = "https://api.shop.example/driver/twoShop/shelves")
    LiveData<ApiResponse<PublishResponse>> publishShelves(
            @Field("session_id") String sessionId, //商户session_id
            @Field("pro_id") int proId, //产品id
            @Field("bicycle_type") int bicycleType, //车辆类型
            @Field("color_name") String colorName, //车辆颜色
            @Field("distribution_type") String distributionType, //配送方式
            @Field("brand") String brand,  //品牌
            @Field("model") String model,// 型号
            @Field("price") double price, //售价
            @Field("fee") double fee, //物流费用

            @Field("battery_capacity") double batteryCapacity,
            @Field("battery_type") String batteryType, //电池类型
            @Field("voltage") double voltage, //电池电压
            @Field("endurance") double endurance, //续航
            @Field("max_speed") double maxSpeed, //最大时速
            @Field("is_fold") int isFold, //是否折叠
            @Field("is_pedal") int isPedal, //是否求助踏板
            @Field("main_pic") String mainPic, //主图
            @Field("detail_pic") String detailPic //详情图
    );

    /**
     * Posts to the same shelves URL as publishShelves with the same fields in the same order,
     * except that pro_id is left out entirely rather than sent empty. The double fields still go
     * as decimal text, e.g. a voltage of 48 is sent as "48.0". Each method spells out its own form
     * fields, so keep both parameter lists in step when a listing field is added or renamed.
     */
    @FormUrlEncoded
    @POST(value = "https://api.shop.example/driver/twoShop/shelves")
    LiveData<ApiResponse<PublishResponse>> publishShelvesWithoutId(
            @Field("session_id") String sessionId,
            @Field("bicycle_type") int bicycleType,
            @Field("color_name") String colorName,
            @Field("distribution_type") String distributionType,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("price") double price,
            @Field("fee") double fee,
            @Field("battery_capacity") double batteryCapacity,
            @Field("battery_type") String batteryType,
            @Field("voltage") double voltage,
            @Field("endurance") double endurance,
            @Field("max_speed") double maxSpeed,
            @Field("is_fold") int isFold,
            @Field("is_pedal") int isPedal,
            @Field("main_pic") String mainPic,
            @Field("detail_pic") String detailPic
    );


    /**
     * 图片上传
     */
    @Multipart
    @POST(value = "https://api.shop.example/driver/file/uploads")
    LiveData<ApiResponse<ImgUploadResponse>> uploadImage(@Part MultipartBody.Part image);

    /**
     * Sends express_no as a URL query parameter, URL-encoded by Retrofit, with no session_id. This
     * differs from the form-encoded startExpress, which posts the same tracking number as
     * express_no together with the order number and company names.
     */
    @GET("https://api.shop.example/driver/twoShop/findExpressCompany")
    LiveData<ApiResponse<ExpressCompanyResponse>> findExpressCompany(
            @Query("express_no") String expressNo
    );
}
