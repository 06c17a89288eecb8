/*
 * Holds no state of its own: the constructor only forwards the activity and callback to
 * StationRequest, and getObservable asks Retrofit for a Requests implementation and returns its
 * getStoreList call, which takes no session id or filter.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Sends getStoreList with no arguments.
 */
public class GetStoreListRequest extends StationRequest
{
    public GetStoreListRequest(RxAppCompatActivity context, ResponseCallback callback)
    {
        super(context, callback);
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        return apiService.getStoreList();
    }
}
