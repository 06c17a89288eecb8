/*
 * Holds list filters for cars, five ints and two strings, and getObservable forwards them
 * unchanged to the getCarFilterList call of the Requests service.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class GetCarFilterListRequest extends StationRequest
{

    private int rank_type;
    private int min_price;
    private int max_price;
    private int seats_num;
    private int prod_type;
    private String title;
    private String syllable;

    /**
     * No check is made that min_price is at most max_price; the values go to the server as given.
     * Assigning the fields out of parameter order has no effect.
     */
    public GetCarFilterListRequest(RxAppCompatActivity context, ResponseCallback callback, int rank_type, int min_price, int max_price, int seats_num,
            int prod_type, String title, String syllable)
    {
        super(context, callback);
        this.rank_type = rank_type;
        this.min_price = min_price;
        this.max_price = max_price;
        this.title = title;
        this.syllable = syllable;
        this.prod_type = prod_type;
        this.seats_num = seats_num;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        // Arguments follow the constructor order, so seats_num comes before prod_type here even
        // though the constructor assigns them last.
        return apiService.getCarFilterList(rank_type, min_price, max_price, seats_num, prod_type, title, syllable);
    }
}
