/*
 * Keeps a session id and pro_no, then in getObservable has Retrofit build the Requests interface
 * and returns the isPrepaidRent call with both, in that order. The constructor only stores them
 * and forwards the activity and callback to StationRequest.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Asks whether the rent deposit for pro_no is already paid.
 */
public class IsPrepaidRentRequest extends StationRequest
{

    private String session_id;
    private String pro_no;

    public IsPrepaidRentRequest(RxAppCompatActivity context, ResponseCallback callback, String session_id, String pro_no)
    {
        super(context, callback);
        this.session_id = session_id;
        this.pro_no = pro_no;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        return apiService.isPrepaidRent(session_id, pro_no);
    }
}
