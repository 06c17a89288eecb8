/*
 * Collects the whole join form into one multipart builder at construction, so getObservable only
 * finishes it and passes it to the join call. Int fields are sent as decimal text and null strings
 * are left out.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Builds the multipart form for join (store membership). The licence image is sent only when one is
 * given (company joins).
 */
public class JoinRequest extends StationRequest
{

    private MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public JoinRequest(RxAppCompatActivity context, ResponseCallback callback, int join_type, int pay_type, String store_name,
                       String contact, String mobile, String session_id, String address, String money, int mall_type,
                       String company_name, File license_img)
    {
        super(context, callback);
        // The two arrays are paired by index, so a new field must go into both at the same
        // position.
        String[] keys = {"join_type", "pay_type", "store_name", "contact", "mobile", "session_id", "address", "money", "mall_type", "company_name"};
        String[] values = {join_type + "", pay_type + "", store_name, contact, mobile, session_id, address, money, mall_type + "", company_name};
        for (int i = 0; i < keys.length; i++) {
            // A null value drops the whole part rather than sending it empty; an empty string is
            // still sent.
            if (values[i] != null) builder.addFormDataPart(keys[i], values[i]);
        }
        if (license_img != null) {
            builder.addFormDataPart("license_img", license_img.getName(), RequestBody.create(MediaType.parse("image/*"), license_img));
        }
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        return apiService.join(builder.build());
    }
}
