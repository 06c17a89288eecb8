/*
 * Wraps the getGoodsDetails call for one code: the code is stored at construction, and
 * getObservable creates the Requests service and returns its Observable.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class GetGoodsDetailsRequest extends StationRequest
{

    private String code;

    public GetGoodsDetailsRequest(RxAppCompatActivity context, ResponseCallback callback, String code)
    {
        super(context, callback);
        this.code = code;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        // Sends only the code, with no session id, unlike the session-based requests alongside it.
        return apiService.getGoodsDetails(code);
    }
}
