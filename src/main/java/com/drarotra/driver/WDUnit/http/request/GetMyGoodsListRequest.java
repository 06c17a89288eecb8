/*
 * Wraps the getMyGoodsList call, taking no data of its own, and getObservable creates the Requests
 * service and passes it the current session id.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import app.module.base.util.UserSession;

import retrofit2.Retrofit;

import rx.Observable;

public class GetMyGoodsListRequest extends StationRequest
{
    public GetMyGoodsListRequest(RxAppCompatActivity context, ResponseCallback callback)
    {
        super(context, callback);
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        // The session id is read from UserSession when this runs, not at construction, so a
        // session change in between takes effect.
        return apiService.getMyGoodsList(UserSession.getInstance().getSessionId());
    }
}
