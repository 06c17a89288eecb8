/*
 * Holds pay_type, session id and pro_no; getObservable has Retrofit build the Requests interface
 * and returns its payDeposit call.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Pays the deposit for one car of pro_no with pay_type (1 Alipay, 2 WeChat).
 */
public class PayDepositRequest extends StationRequest
{

    private int pay_type;
    private String session_id;
    private String pro_no;

    public PayDepositRequest(RxAppCompatActivity context, ResponseCallback callback, int pay_type, String session_id, String pro_no)
    {
        super(context, callback);
        this.pay_type = pay_type;
        this.session_id = session_id;
        this.pro_no = pro_no;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        // The argument order differs from the constructor's: pay_type goes first and a fixed 1
        // goes last, matching the one-car count. pay_type is passed on unchecked, so any int is
        // accepted here.
        return apiService.payDeposit(pay_type, session_id, pro_no, 1);
    }
}
