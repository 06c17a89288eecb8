/*
 * Carries everything a lease payment needs from construction to getObservable, where Retrofit's
 * Requests implementation turns it into the payLeaseOrder call. The constructor only stores the
 * values and forwards the activity and callback to StationRequest.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Pays a lease order for the given dates and day count.
 */
public class PayLeaseOrderRequest extends StationRequest
{

    private String session_id;
    private String order_no;
    private String lease_start_time;
    private String lease_end_time;
    private int lease_days;
    private int pay_type;

    public PayLeaseOrderRequest(RxAppCompatActivity context, ResponseCallback callback, String session_id, String order_no, String lease_start_time, String lease_end_time, int lease_days, int pay_type)
    {
        super(context, callback);
        this.session_id = session_id;
        this.order_no = order_no;
        // The start and end times are kept as strings and sent unchanged, so their format is the
        // caller's to get right.
        this.lease_start_time = lease_start_time;
        this.lease_end_time = lease_end_time;
        // lease_days is not derived from the two dates here; the caller must keep it consistent
        // with them.
        this.lease_days = lease_days;
        this.pay_type = pay_type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        return apiService.payLeaseOrder(session_id, order_no, lease_start_time, lease_end_time, lease_days, pay_type);
    }
}
