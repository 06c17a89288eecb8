/*
 * Wraps a getCarDetails call: the session id, int product id and product number are stored at
 * construction and forwarded together by getObservable to the Requests service.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class GetCarDetailsRequest extends StationRequest
{
    private int pro_id;
    private String session_id;
    private String pro_no;

    public GetCarDetailsRequest(RxAppCompatActivity context, ResponseCallback callback, String session_id, int pro_id, String pro_no)
    {
        super(context, callback);
        this.session_id = session_id;
        this.pro_id = pro_id;
        this.pro_no = pro_no;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        // All three identifiers are sent as given, in session, pro_id, pro_no order. No check is
        // made that either identifier is set.
        return apiService.getCarDetails(session_id,pro_id,pro_no);
    }
}
