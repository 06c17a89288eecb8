/*
 * Wraps the getLeaseCarDetails call for one product number: the number is stored at construction,
 * and getObservable creates the Requests service and returns its Observable.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class GetLeaseCarDetailsRequest extends StationRequest
{

    private String pro_no;

    public GetLeaseCarDetailsRequest(RxAppCompatActivity context, ResponseCallback callback, String pro_no)
    {
        super(context, callback);
        this.pro_no = pro_no;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        // Sends only pro_no, with no session id, unlike GetCarDetailsRequest, which also sends a
        // session id and an int id.
        return apiService.getLeaseCarDetails(pro_no);
    }
}
