/*
 * Serves the home screen's order list, stats and take-order requests, passing each unchanged to
 * its own OrderRemoteSource.
 */
package com.drarotra.kuaiyun.viewmodel;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.BaseResponse;
import com.drarotra.kuaiyun.domain.response.OrdersResponse;
import com.drarotra.kuaiyun.domain.response.SrokeResponse;
import com.drarotra.kuaiyun.repository.OrderRemoteSource;

import app.modules.core.viewmodel.BaseViewModel;

public class HomeViewModel extends BaseViewModel {
   /**
    * One source per view model; each method returns a new LiveData per call, so an observer sees
    * only that call's result.
    */
   private    OrderRemoteSource repository = new OrderRemoteSource();

   public LiveData<com.drarotra.core.vo.Resource<OrdersResponse>> getOrders(String token, int index, int size, int status){
       return repository.getOrders(token,index,size,status);
   }

   public LiveData<com.drarotra.core.vo.Resource<SrokeResponse>> getStats(String token) {
       return repository.getStats(token);
   }

   public LiveData<com.drarotra.core.vo.Resource<BaseResponse>> takeOrder(String token,String orderNo) {
       return repository.takeOrder(token,orderNo);
   }
}
