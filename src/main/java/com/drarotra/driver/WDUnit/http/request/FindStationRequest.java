/*
 * Holds the search options for a station lookup, four int flags, a position, a sort key and a
 * page, and getObservable forwards them unchanged to the findStation call of the Requests service.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class FindStationRequest extends StationRequest
{

    private int is_fast;
    private int address_type;
    private int is_free;
    private int is_idel;
    private double longitude;
    private double latitude;
    private String sort_by;
    private int page;

    /**
     * Four int flags sit side by side, so swapping two of them compiles and silently changes the
     * query. No range checks are made.
     */
    public FindStationRequest(RxAppCompatActivity context, ResponseCallback callback, int is_fast, int address_type,
            int is_free, int is_idel, double longitude, double latitude, String sort_by, int page)
    {
        super(context, callback);
        this.is_fast = is_fast;
        this.address_type = address_type;
        this.is_free = is_free;
        this.is_idel = is_idel;
        this.longitude = longitude;
        this.latitude = latitude;
        this.sort_by = sort_by;
        this.page = page;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        // The position is sent as longitude first, then latitude, matching the constructor order
        // rather than the common latitude-longitude order.
        return apiService.findStation(is_fast, address_type, is_free, is_idel, longitude, latitude, sort_by, page);
    }
}
