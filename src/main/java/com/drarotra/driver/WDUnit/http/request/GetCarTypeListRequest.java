/*
 * Holds list filters for car types, five ints and two strings including a store number, and
 * getObservable forwards them unchanged to the GetCarTypeList call of the Requests service.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class GetCarTypeListRequest extends StationRequest
{

    private int rank_type;
    private int min_price;
    private int max_price;
    private int seats_num;
    private int lease_type;
    private String syllable;
    private String store_no;

    /**
     * No check is made that min_price is at most max_price, and the values go as given. Fields are
     * assigned out of parameter order, which has no effect.
     */
    public GetCarTypeListRequest(RxAppCompatActivity context, ResponseCallback callback, int rank_type, int min_price, int max_price, int seats_num,
            int lease_type, String syllable, String store_no)
    {
        super(context, callback);
        this.rank_type = rank_type;
        this.min_price = min_price;
        this.max_price = max_price;
        this.syllable = syllable;
        this.seats_num = seats_num;
        this.lease_type = lease_type;
        this.store_no = store_no;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        // Arguments follow the constructor order: rank, price range, seats, lease_type, then
        // syllable and store_no.
        return apiService.GetCarTypeList(rank_type, min_price, max_price, seats_num, lease_type, syllable, store_no);
    }
}
