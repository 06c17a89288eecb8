/*
 * Retrofit service interface in which each method binds one HTTP endpoint, and Retrofit generates
 * the code that builds the request and converts the reply into the named DTO. Paths are relative,
 * so they resolve against the base URL of the Retrofit instance that creates the service.
 * @FormUrlEncoded methods post @Field values as a form body, @GET methods put @Query values in the
 * URL, and @Body methods send a caller-built RequestBody unchanged. Results are RxJava 1
 * Observables, so nothing is sent until one is subscribed.
 */
package com.drarotra.driver.WDUnit.http;

import com.drarotra.driver.WDUnit.http.dto.CarTypeListDTO;
import com.drarotra.driver.WDUnit.http.dto.CertificationDTO;
import com.drarotra.driver.WDUnit.http.dto.CodeDTO;
import com.drarotra.driver.WDUnit.http.dto.ConfirmOrderDTO;
import com.drarotra.driver.WDUnit.http.dto.DepositCountDTO;
import com.drarotra.driver.WDUnit.http.dto.DepositsRequestDTO;
import com.drarotra.driver.WDUnit.http.dto.EleCarDetailsResponseDTO;
import com.drarotra.driver.WDUnit.http.dto.EleCarListDTO;
import com.drarotra.driver.WDUnit.http.dto.GetGoodsDetailsDTO;
import com.drarotra.driver.WDUnit.http.dto.GetGoodsListDTO;
import com.drarotra.driver.WDUnit.http.dto.GetMyScoresDTO;
import com.drarotra.driver.WDUnit.http.dto.GetStoreDTO;
import com.drarotra.driver.WDUnit.http.dto.GetStoreListDTO;
import com.drarotra.driver.WDUnit.http.dto.JoinResponseDTO;
import com.drarotra.driver.WDUnit.http.dto.LeaseCarDetailsDTO;
import com.drarotra.driver.WDUnit.http.dto.LeaseOrderListDTO;
import com.drarotra.driver.WDUnit.http.dto.MyGoodsListDTO;
import com.drarotra.driver.WDUnit.http.dto.OrderDetailsRequestDTO;
import com.drarotra.driver.WDUnit.http.dto.PayCarLeaseResponseDTO;
import com.drarotra.driver.WDUnit.http.dto.PayCashLeaseDTO;
import com.drarotra.driver.WDUnit.http.dto.PayDepositResponseDTO;
import com.drarotra.driver.WDUnit.http.dto.RechargeListDTO;
import com.drarotra.driver.WDUnit.http.dto.RecommendCarListDTO;
import com.drarotra.driver.WDUnit.http.dto.StationListDTO;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface Requests {
    @FormUrlEncoded
    @POST("driverApi/driver/certification")
    Observable<CertificationDTO> certification(@Field("session_id") String session_id);

    /**
     * The int argument is sent under the query key lease_type, whatever its parameter name, and no
     * session id is sent.
     */
    @GET("api/mall-index/get-car-lease-news-production")
    Observable<RecommendCarListDTO> GetConsumeList(@Query("lease_type") int sort_rule);

    @FormUrlEncoded
    @POST("driverApi/lease/confirm-paid-order")
    Observable<ConfirmOrderDTO> confirmPay(@Field("session_id") String session_id, @Field("order_no") String order_no);

    /**
     * pro_num is a primitive int and is always sent, while a null message is dropped from the
     * form.
     */
    @FormUrlEncoded
    @POST("driverApi/lease/add-order")
    Observable<PayCashLeaseDTO> payCashLease(@Field("session_id") String session_id, @Field("pro_no") String pro_no, @Field("pro_num") int pro_num, @Field("message") String message);

    @FormUrlEncoded
    @POST("driverApi/lease/deposit-count")
    Observable<DepositCountDTO> depositCount(@Field("session_id") String session_id);

    /**
     * pay_type comes first here but last in payLeaseOrder, so check argument order when copying
     * calls between them.
     */
    @FormUrlEncoded
    @POST("driverApi/lease/pay-deposit")
    Observable<PayDepositResponseDTO> payDeposit(@Field("pay_type") int pay_type, @Field("session_id") String session_id, @Field("pro_no") String pro_no, @Field("pro_num") int pro_num);

    /**
     * Posts to the is-prepaid-deposit path and gets back only a bare CodeDTO.
     */
    @FormUrlEncoded
    @POST("driverApi/lease/is-prepaid-deposit")
    Observable<CodeDTO> isPrepaidRent(@Field("session_id") String session_id, @Field("pro_no") String pro_no);

    @FormUrlEncoded
    @POST("driverApi/driver/recharge-list")
    Observable<RechargeListDTO> rechargeList(@Field("session_id") String session_id);

    /**
     * The lease start and end times are plain strings whose format is set by the caller, and
     * nothing here checks lease_days against them.
     */
    @FormUrlEncoded
    @POST("driverApi/lease/pay-order")
    Observable<PayCarLeaseResponseDTO> payLeaseOrder(@Field("session_id") String session_id, @Field("order_no") String order_no, @Field("lease_start_time") String  lease_start_time, @Field("lease_end_time") String lease_end_time, @Field("lease_days") int lease_days, @Field("pay_type") int pay_type);

    @GET("api/mall-product/get-lease-car")
    Observable<LeaseCarDetailsDTO> getLeaseCarDetails(@Query("pro_no") String pro_no);

    /**
     * Every int and double filter is primitive, so each is always in the query string and only a
     * null sort_by is dropped. The doubles are sent in their string form, so a longitude of 113.5
     * becomes longitude=113.5.
     */
    @GET("api/station/find-station")
    Observable<StationListDTO> findStation(@Query("is_fast") int is_fast, @Query("address_type") int address_type, @Query("is_free") int is_free,
                                           @Query("is_idle") int is_idle, @Query("longitude") double longitude, @Query("latitude") double latitude,
                                           @Query("sort_by") String sort_by, @Query("page") int page);

    /**
     * These GET calls carry session_id in the URL query string, not in a body.
     */
    @GET("driverApi/lease/deposits")
    Observable<DepositsRequestDTO> deposits(@Query("session_id") String session_id);

    @GET("driverApi/lease/order-detail")
    Observable<OrderDetailsRequestDTO> orderDetail(@Query("session_id") String session_id, @Query("order_no") String order_no);

    /**
     * Takes the same fields as confirmPay but returns only a CodeDTO.
     */
    @FormUrlEncoded
    @POST("driverApi/lease/refund-deposit")
    Observable<CodeDTO> refundDeposit(@Field("session_id") String session_id, @Field("order_no") String order_no);

    @FormUrlEncoded
    @POST("driverApi/mall-store/get-my-store")
    Observable<GetStoreDTO> getMyStore(@Field("session_id") String session_id, @Field("mall_type") int mall_type);

    // A @Body request body cannot be combined with form encoding
    @POST("driverApi/mall-store/join")
    Observable<JoinResponseDTO> join(@Body RequestBody requestBody);

    /**
     * Takes the same two fields and returns the same type as confirmPay, but posts to the
     * mall-store path.
     */
    @FormUrlEncoded
    @POST("driverApi/mall-store/confirm-paid")
    Observable<ConfirmOrderDTO> confirmPaid(@Field("session_id") String session_id, @Field("order_no") String order_no);

    /**
     * Takes no arguments, so the request carries no session id or filters.
     */
    @GET("api/mall-store/get-list")
    Observable<GetStoreListDTO> getStoreList();

    /**
     * The gift code goes in the query here, while exchange posts the same code as a form field.
     */
    @GET("api/jifen/gift-detail")
    Observable<GetGoodsDetailsDTO> getGoodsDetails(@Query("code") String code);

    /**
     * The letter argument is sent under the key syllable, and a null title or letter is dropped,
     * while the int filters are always sent.
     */
    @GET("api/mall-product/get-car-filter-list")
    Observable<EleCarListDTO> getCarFilterList(@Query("rank_type") int rank_type, @Query("min_price") int min_price,
                                               @Query("max_price") int max_price, @Query("seats_num") int seats_num,
                                               @Query("prod_type") int prod_type, @Query("title") String title, @Query("syllable") String letter);

    /**
     * Uses the same int filters as getCarFilterList, with lease_type and store_no in place of
     * prod_type and title.
     */
    @GET("api/mall-product/get-lease-car-filter-list")
    Observable<CarTypeListDTO> GetCarTypeList(@Query("rank_type") int rank_type, @Query("min_price") int min_price,
                                              @Query("max_price") int max_price, @Query("seats_num") int seats_num,
                                              @Query("lease_type") int lease_type, @Query("syllable") String letter, @Query("store_no") String store_no);

    @GET("driverApi/jifen/my-jifen")
    Observable<GetMyScoresDTO> GetMyScores(@Query("session_id") String session_id);

    @GET("driverApi/jifen/my-gifts")
    Observable<MyGoodsListDTO> getMyGoodsList(@Query("session_id") String session_id);

    /**
     * quantity is primitive and always sent, while any null consignee string is dropped from the
     * form.
     */
    @FormUrlEncoded
    @POST("driverApi/jifen/exchange")
    Observable<CodeDTO> exchange(@Field("session_id") String session_id, @Field("code") String code,
                                 @Field("quantity") int quantity, @Field("consignee_name") String consignee_name,
                                 @Field("consignee_mobile") String consignee_mobile, @Field("consignee_address") String consignee_address,
                                 @Field("consignee_region") String consignee_region);

    @FormUrlEncoded
    @POST("driverApi/jifen/sign")
    Observable<CodeDTO> sign(@Field("session_id") String session_id);

    /**
     * Posts under the api/ prefix yet still sends session_id, and sends both pro_id and pro_no.
     */
    @FormUrlEncoded
    @POST("api/mall-product/get-product-detail")
    Observable<EleCarDetailsResponseDTO> getCarDetails(@Field("session_id") String session_id, @Field("pro_id") int pro_id, @Field("pro_no") String pro_no);

    /**
     * These take a prebuilt RequestBody, so its content type and every field come from the caller.
     */
    @POST("api/mall-product/add-lease-car")
    Observable<JoinResponseDTO> addLeaseCar(@Body RequestBody requestBody);

    @POST("api/mall-product/add-mall-car")
    Observable<CodeDTO> addMallCar(@Body RequestBody requestBody);

    @POST("driverApi/driver/real-name-verification")
    Observable<JoinResponseDTO> realNameVerification(@Body RequestBody requestBody);

    @GET("driverApi/lease/orders")
    Observable<LeaseOrderListDTO> ordersList(@Query("session_id") String session_id);

    @GET("api/jifen/gifts")
    Observable<GetGoodsListDTO> getGoodsList();
}
