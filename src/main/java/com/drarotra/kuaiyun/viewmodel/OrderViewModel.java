/*
 * Passes order actions and detail loading straight to its own OrderRemoteSource and returns each
 * request's LiveData unchanged.
 */
package com.drarotra.kuaiyun.viewmodel;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.BaseResponse;
import com.drarotra.kuaiyun.domain.response.OrderDetailResponse;
import com.drarotra.kuaiyun.repository.OrderRemoteSource;

import app.modules.core.viewmodel.BaseViewModel;

public class OrderViewModel extends BaseViewModel {
    private   OrderRemoteSource repository = new OrderRemoteSource();

    /**
     * Same take-order request as HomeViewModel.takeOrder.
     */
    public LiveData<com.drarotra.core.vo.Resource<BaseResponse>> takeOrder(String token,String orderNo) {
        return repository.takeOrder(token,orderNo);
    }

    /**
     * Ends at the API's reportArrivalEnd through the repository's confirmOrder.
     */
    public LiveData<com.drarotra.core.vo.Resource<BaseResponse>> confirmOrder(final String token, final String orderNo)
    {
        return repository.confirmOrder(token,orderNo);
    }

    /**
     * Ends at the API's reportArrivalStart through the repository's completeOrder.
     */
    public LiveData<com.drarotra.core.vo.Resource<BaseResponse>> completeOrder(final String token, final String orderNo)
    {
        return repository.completeOrder(token,orderNo);
    }

    public LiveData<com.drarotra.core.vo.Resource<OrderDetailResponse>> getOrderDetail(final String token, final String orderNo)
    {
        return repository.getOrderDetail(token,orderNo);
    }
}
