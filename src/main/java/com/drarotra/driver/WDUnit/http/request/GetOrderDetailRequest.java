/*
 * Holds a session id and order_no until getObservable, which asks Retrofit for a Requests
 * implementation and returns its orderDetail Observable. The constructor does no network work; it
 * only passes the activity and callback to StationRequest.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Sends orderDetail for one lease order.
 */
public class GetOrderDetailRequest extends StationRequest
{

    private String session_id;
    private String order_no;

    public GetOrderDetailRequest(RxAppCompatActivity context, ResponseCallback callback, String session_id, String order_no)
    {
        super(context, callback);
        this.session_id = session_id;
        this.order_no = order_no;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        // Both strings are passed on as given; neither is checked for null here.
        return apiService.orderDetail(session_id, order_no);
    }
}
