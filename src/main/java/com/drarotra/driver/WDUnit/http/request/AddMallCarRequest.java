/*
 * Sends a new mall car as one multipart form. The constructor fills an instance builder with
 * forty-three text parts, four repeated string lists and the image files. getObservable then
 * appends session_id and builds the body, so the request is complete only when it is run.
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
 * Builds the multipart form for addMallCar for a new car: the same fields as
 * AddMallSecondCarRequest up to car_attachment, with every image sent as pro_imgs[]. The session id
 * is read when the form is built.
 */
public class AddMallCarRequest extends StationRequest
{

    /**
     * The builder keeps its parts between the constructor and getObservable. Each getObservable
     * call adds another session_id part to this same builder.
     */
    private MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

    /**
     * The four String[] parameters and the File[] become repeated parts, and every other String
     * becomes one text part. Because almost every parameter is a String passed by position,
     * swapping two arguments compiles and sends each value under the other key.
     */
    public AddMallCarRequest(RxAppCompatActivity context, ResponseCallback callback, String title, String description,
                             File[] pro_imgs, String market_price, String price, String ya_price, String address, String prod_type,
                             String factory, String factory_time, String factory_gone, String factory_standard, String economic_type,
                             String seats_num, String battery_life, String service_phone, String service_express, String[] service_remark, String[] service_auth,
                             String check_phone, String check_username, String check_remark, String insurance_paid, String[] insurance_remark,
                             String[] insurance_addition, String battery_kc_time, String battery_mc_time,
                             String battery_guarantee_year, String battery_max_power, String battery_total_power, String length, String width,
                             String height, String min_clearance, String wheel_base, String front_wheel_base, String back_wheel_base,
                             String doors_num, String seats_texture, String max_speed, String max_torque, String trunk_volume,
                             String car_level, String car_struct, String car_guarantee_year, String car_weight, String car_system, String car_attachment)
    {
        super(context, callback);
        // keys and values are parallel arrays of forty-three entries read by one index, so a new
        // field must go at the same position in both. Their order, not the constructor's, sets the
        // text part order. For example, pro_imgs is the constructor's third data parameter, but
        // its parts are added last.
        String[] keys = {"title", "description", "market_price", "price", "ya_price", "address", "prod_type", "factory", "factory_time",
                "factory_gone", "factory_standard", "economic_type", "seats_num", "battery_life", "service_phone", "service_express",
                "check_phone", "check_username", "check_remark", "insurance_paid", "battery_kc_time", "battery_mc_time",
                "battery_guarantee_year", "battery_max_power", "battery_total_power", "length", "width", "height", "min_clearance",
                "wheel_base", "front_wheel_base", "back_wheel_base", "doors_num", "seats_texture", "max_speed", "max_torque",
                "trunk_volume", "car_level", "car_struct", "car_guarantee_year", "car_weight", "car_system", "car_attachment"};
        String[] values = {title, description, market_price, price, ya_price, address, prod_type, factory, factory_time,
                factory_gone, factory_standard, economic_type, seats_num, battery_life, service_phone, service_express,
                check_phone, check_username, check_remark, insurance_paid, battery_kc_time, battery_mc_time,
                battery_guarantee_year, battery_max_power, battery_total_power, length, width, height, min_clearance,
                wheel_base, front_wheel_base, back_wheel_base, doors_num, seats_texture, max_speed, max_torque,
                trunk_volume, car_level, car_struct, car_guarantee_year, car_weight, car_system, car_attachment};
        // The loop runs to keys.length, so a values array shorter than keys would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keys.length; i++) {
            builder.addFormDataPart(keys[i], values[i]);
        }
        // Each entry becomes its own part under the bracketed name; for example, two service
        // remarks give two service_remark[] parts. An empty array adds none, and a null array
        // throws NullPointerException. The lists are added in the order service_remark,
        // service_auth, insurance_remark, insurance_addition.
        for (String s : service_remark) builder.addFormDataPart("service_remark[]", s);
        for (String s : service_auth) builder.addFormDataPart("service_auth[]", s);
        for (String s : insurance_remark) builder.addFormDataPart("insurance_remark[]", s);
        for (String s : insurance_addition) builder.addFormDataPart("insurance_addition[]", s);
        for (File f : pro_imgs) builder.addFormDataPart("pro_imgs[]", f.getName(), RequestBody.create(MediaType.parse("image/*"), f));
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        // session_id is added after the images, so it is the last part of the body.
        builder.addFormDataPart("session_id", UserSession.getInstance().getSessionId());
        return apiService.addMallCar(builder.build());
    }
}
