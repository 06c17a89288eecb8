/*
 * Wraps a single certification call: the constructor stores the session id it is given, and
 * getObservable creates the Requests service and returns its certification Observable for that id.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class CertificationRequest extends StationRequest
{
    private String session_id;

    public CertificationRequest(RxAppCompatActivity context, ResponseCallback callback,String session_id)
    {
        super(context, callback);
        this.session_id = session_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        // Sends the id captured at construction rather than the one currently held in UserSession.
        return apiService.certification(session_id);
    }
}
