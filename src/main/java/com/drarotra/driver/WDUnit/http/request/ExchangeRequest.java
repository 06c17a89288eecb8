/*
 * Holds a code plus four consignee strings and, in getObservable, passes them to the exchange call
 * of the Requests service together with the session id read from UserSession at that moment.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import app.module.base.util.UserSession;

import retrofit2.Retrofit;

import rx.Observable;

public class ExchangeRequest extends StationRequest
{

    private String code;
    private String consignee_name;
    private String consignee_mobile;
    private String consignee_address;
    private String consignee_region;

    /**
     * The constructor parameters are all Strings, so a swapped consignee argument compiles
     * silently. Assignment order here has no effect.
     */
    public ExchangeRequest(RxAppCompatActivity context, ResponseCallback callback, String code, String consignee_name,
            String consignee_mobile, String consignee_address, String consignee_region)
    {
        super(context, callback);
        this.code = code;
        this.consignee_mobile = consignee_mobile;
        this.consignee_address = consignee_address;
        this.consignee_name = consignee_name;
        this.consignee_region = consignee_region;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        // A fixed 1 is passed as the third argument, right after code, and callers have no way to
        // change it. The consignee values follow in name, mobile, address, region order.
        return apiService.exchange(UserSession.getInstance().getSessionId(), code, 1, consignee_name, consignee_mobile,
                consignee_address, consignee_region);
    }
}
