/*
 * Wraps the GetMyScores call: the constructor stores a session id, and getObservable creates the
 * Requests service and returns its GetMyScores Observable for that id.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class GetMyScoresRequest extends StationRequest
{

    private String session_id;

    public GetMyScoresRequest(RxAppCompatActivity context, ResponseCallback callback, String session_id)
    {
        super(context, callback);
        this.session_id = session_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        // Uses the id given at construction, unlike GetMyGoodsListRequest, which reads UserSession
        // at call time.
        return apiService.GetMyScores(session_id);
    }
}
