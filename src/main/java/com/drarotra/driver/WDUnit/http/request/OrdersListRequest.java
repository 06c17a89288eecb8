/*
 * Stores only the session id; getObservable has Retrofit create the Requests interface and returns
 * its ordersList call for that id. The constructor hands the activity and callback to
 * StationRequest and starts no request itself.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Sends ordersList with the session id given at construction.
 */
public class OrdersListRequest extends StationRequest
{

    private String session_id;

    public OrdersListRequest(RxAppCompatActivity context, ResponseCallback callback, String session_id)
    {
        super(context, callback);
        this.session_id = session_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        return apiService.ordersList(session_id);
    }
}
