/*
 * Sends a new lease car as one multipart form. The constructor fills an instance builder with
 * eighteen text parts, the two insurance lists and the photo files. getObservable then appends
 * session_id and builds the body, so the form is finished only when the request is run.
 */
package com.drarotra.driver.WDUnit.http.request;

import com.drarotra.driver.WDUnit.http.Requests;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import app.module.base.util.UserSession;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Builds the multipart form for addLeaseCar: the six car photos as prod_imgs[], the lease type, the
 * car's fields and the two insurance lists. The session id is read when the form is built.
 */
public class AddLeaseCarRequest extends StationRequest
{

    /**
     * The builder keeps its parts between the constructor and getObservable. A second
     * getObservable call would add a second session_id part to the same builder.
     */
    private MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public AddLeaseCarRequest(RxAppCompatActivity context, ResponseCallback callback, File[] prod_imgs, int lease_type, String title,
                              String description, String vin, String plate_no, String car_model, String buy_year, String colors,
                              String seats_num, String prod_type, String ya_price, String price, String min_days, String max_days,
                              String insurance_paid, String[] insurance_commercial, String[] insurance_addition, String tel,
                              String start_time, String remark)
    {
        super(context, callback);
        // keys and values are parallel arrays read by one index, so a new field must go at the
        // same position in both. The loop runs to keys.length, so a shorter values array would
        // throw ArrayIndexOutOfBoundsException.
        String[] keys = {"lease_type", "title", "description", "vin", "plate_no", "car_model", "buy_year", "colors", "seats_num",
                "prod_type", "ya_price", "price", "min_days", "max_days", "insurance_paid", "tel", "start_time", "remark"};
        // lease_type + "" turns the int into its decimal text; for example, 2 becomes "2".
        String[] values = {lease_type + "", title, description, vin, plate_no, car_model, buy_year, colors, seats_num,
                prod_type, ya_price, price, min_days, max_days, insurance_paid, tel, start_time, remark};
        for (int i = 0; i < keys.length; i++) {
            builder.addFormDataPart(keys[i], values[i]);
        }
        // Each entry becomes its own part under the same bracketed name; for example, {"a","b"}
        // gives two insurance_commercial[] parts. An empty array adds none, and a null array
        // throws NullPointerException in the for-each.
        for (String s : insurance_commercial) builder.addFormDataPart("insurance_commercial[]", s);
        for (String s : insurance_addition) builder.addFormDataPart("insurance_addition[]", s);
        for (File f : prod_imgs) builder.addFormDataPart("prod_imgs[]", f.getName(), RequestBody.create(MediaType.parse("image/*"), f));
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        // session_id is added after every other part, so it is the last part of the body.
        builder.addFormDataPart("session_id", UserSession.getInstance().getSessionId());
        return apiService.addLeaseCar(builder.build());
    }
}
