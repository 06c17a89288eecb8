/*
 * getObservable calls GetConsumeList with the stored lease_type as its only argument, so unlike
 * most requests here no session id is sent. The constructor only stores the value and hands the
 * activity and callback to StationRequest.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Sends GetConsumeList; the int goes out as lease_type.
 */
public class GetRecommendCarListRequest extends StationRequest
{

    private int lease_type;

    public GetRecommendCarListRequest(RxAppCompatActivity context, ResponseCallback callback, int lease_type)
    {
        super(context, callback);
        this.lease_type = lease_type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        return apiService.GetConsumeList(lease_type);
    }
}
