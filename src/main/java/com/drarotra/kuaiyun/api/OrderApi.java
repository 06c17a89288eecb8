/*
 * Declares six driver order endpoints as a Retrofit interface. They cover listing orders page by
 * page, loading one order's detail, accepting an order, reading flow info, and reporting arrival
 * at the start and end points. Each method posts a form-encoded body that includes session_id.
 * Each returns LiveData wrapping an ApiResponse, so the Retrofit instance that creates this
 * interface needs a call adapter able to produce LiveData.
 */
package com.drarotra.kuaiyun.api;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiResponse;
import com.drarotra.core.http.BaseResponse;
import com.drarotra.kuaiyun.domain.response.OrderDetailResponse;
import com.drarotra.kuaiyun.domain.response.OrdersResponse;
import com.drarotra.kuaiyun.domain.response.SrokeResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderApi {

    /**
     * 获取订单列表
     */
    @FormUrlEncoded
    @POST("https://freight.example/driver/trans/orderList")
    LiveData<ApiResponse<OrdersResponse>> fetchOrderList(@Field("session_id") String sessionId, @Field("page") int page,
                                                         @Field("limit") int limit, @Field("type") int type);

    @FormUrlEncoded
    @POST("https://freight.example/driver/trans/orderDetail")
    LiveData<ApiResponse<OrderDetailResponse>> fetchOrderDetail(@Field("session_id") String sessionId, @Field("order_no") String orderNo);

    @FormUrlEncoded
    @POST("https://freight.example/driver/trans/receiptOrder")
    LiveData<ApiResponse<BaseResponse>> receiveOrder(@Field("session_id") String sessionId, @Field("order_no") String orderNo);

    @FormUrlEncoded
    @POST("https://freight.example/driver/trans/flowInfo")
    LiveData<ApiResponse<SrokeResponse>> fetchFlowInfo(@Field("session_id") String sessionId);

    @FormUrlEncoded
    @POST("https://freight.example/driver/trans/arrivalEndPoints")
    LiveData<ApiResponse<BaseResponse>> reportArrivalEnd(@Field("session_id") String sessionId, @Field("order_no") String orderNo);

    @FormUrlEncoded
    @POST("https://freight.example/driver/trans/arrivalStartPoints")
    LiveData<ApiResponse<BaseResponse>> reportArrivalStart(@Field("session_id") String sessionId, @Field("order_no") String orderNo);

}
