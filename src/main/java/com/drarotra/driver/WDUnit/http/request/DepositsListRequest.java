/*
 * Wraps the deposits call: the constructor stores a session id, and getObservable creates the
 * Requests service and returns its deposits Observable for that id.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class DepositsListRequest extends StationRequest
{

    private String sessionId;

    public DepositsListRequest(RxAppCompatActivity context, ResponseCallback callback, String sessionId)
    {
        super(context, callback);
        this.sessionId = sessionId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        // Uses the id passed in at construction, not the current UserSession value.
        return apiService.deposits(sessionId);
    }
}
