/*
 * Stores the session id until getObservable, which has Retrofit create the Requests interface and
 * returns its rechargeList call for that id. The constructor forwards the activity and callback to
 * StationRequest and starts nothing.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Sends rechargeList with the session id given at construction.
 */
public class RechargeListRequest extends StationRequest
{

    private String session_id;

    public RechargeListRequest(RxAppCompatActivity context, ResponseCallback callback, String session_id)
    {
        super(context, callback);
        this.session_id = session_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        return apiService.rechargeList(session_id);
    }
}
