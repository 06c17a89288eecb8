/*
 * Wraps each OrderApi call in an ApiLiveDataTask: createCall supplies the request, and asLiveData
 * gives the LiveData of Resource returned to the caller. Each method call builds a new task, and
 * this class keeps no results. Parameters are final because the anonymous tasks capture them.
 */
package com.drarotra.kuaiyun.repository;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiResponse;
import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.Resource;
import com.drarotra.kuaiyun.domain.response.OrderDetailResponse;
import com.drarotra.kuaiyun.domain.response.OrdersResponse;
import com.drarotra.kuaiyun.domain.response.SrokeResponse;

import app.modules.core.network.ApiLiveDataTask;

public class OrderRemoteSource extends BaseRemoteSource {

    public OrderRemoteSource() {
    }

    /**
     * Today's stats come from fetchFlowInfo.
     */
    public LiveData<com.drarotra.core.vo.Resource<SrokeResponse>> getStats(final String token) {
        ApiLiveDataTask<SrokeResponse> task = new ApiLiveDataTask<SrokeResponse>() {
            @Override
            protected LiveData<ApiResponse<SrokeResponse>> createCall() {
                return api.fetchFlowInfo(token);
            }
        };
        return task.asLiveData();
    }

    /**
     * Passes token, page index, page size and status to fetchOrderList in that order; the home
     * list sends size 10 and status 1.
     */
    public LiveData<Resource<OrdersResponse>> getOrders(final String token,final int index,final int size,final int status) {
        ApiLiveDataTask<OrdersResponse> task = new ApiLiveDataTask<OrdersResponse>() {
            @Override
            protected LiveData<ApiResponse<OrdersResponse>> createCall() {
                return api.fetchOrderList(token,index,size,status);
            }
        };
        return task.asLiveData();
    }

    /**
     * Used by both HomeViewModel and OrderViewModel to take an order.
     */
    public LiveData<Resource<BaseResponse>> takeOrder(final String token, final String orderNo) {

        return new ApiLiveDataTask<BaseResponse>() {
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return api.receiveOrder(token,orderNo);
            }
        }.asLiveData();
    }

    /**
     * confirmOrder goes to reportArrivalEnd, while completeOrder below goes to reportArrivalStart.
     */
    public LiveData<Resource<BaseResponse>> confirmOrder(final String token, final String orderNo) {
        return new ApiLiveDataTask<BaseResponse>() {
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return api.reportArrivalEnd(token,orderNo);
            }
        }.asLiveData();
    }

    public  LiveData<Resource<BaseResponse>> completeOrder(final  String token, final String orderNo) {
        return new ApiLiveDataTask<BaseResponse>() {
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return api.reportArrivalStart(token,orderNo);
            }
        }.asLiveData();
    }

    public LiveData<com.drarotra.core.vo.Resource<OrderDetailResponse>> getOrderDetail(final String token, final String orderNo)
    {
        return new ApiLiveDataTask<OrderDetailResponse>() {
            @Override
            protected LiveData<ApiResponse<OrderDetailResponse>> createCall() {
                return api.fetchOrderDetail(token,orderNo);
            }
        }.asLiveData();
    }
}
