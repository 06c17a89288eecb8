/*
 * Keeps a session id and pro_no, and getObservable returns the payCashLease call of the Requests
 * implementation that Retrofit builds.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Places a lease order for one car of pro_no, without a message.
 */
public class PayCashLeaseRequest extends StationRequest
{

    private String session_id;
    private String pro_no;

    public PayCashLeaseRequest(RxAppCompatActivity context, ResponseCallback callback, String session_id, String pro_no)
    {
        super(context, callback);
        this.session_id = session_id;
        this.pro_no = pro_no;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        // The third argument is fixed at 1 and the fourth is always an empty string, so callers
        // cannot choose either; changing them needs a new constructor parameter.
        return apiService.payCashLease(session_id, pro_no, 1, "");
    }
}
