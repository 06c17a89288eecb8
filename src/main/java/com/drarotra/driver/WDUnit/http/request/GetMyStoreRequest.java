/*
 * Wraps one call of the Requests interface for the StationRequest base: the constructor passes the
 * activity and callback up and keeps the two arguments, and getObservable turns them into that
 * call's Observable. Retrofit builds the Requests implementation from its annotations each time
 * getObservable runs.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Sends getMyStore with the session id and mall type given at construction.
 */
public class GetMyStoreRequest extends StationRequest
{

    private String session_id;
    private int mall_type;

    public GetMyStoreRequest(RxAppCompatActivity context, ResponseCallback callback, String session_id, int mall_type)
    {
        super(context, callback);
        this.session_id = session_id;
        this.mall_type = mall_type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        return apiService.getMyStore(session_id, mall_type);
    }
}
