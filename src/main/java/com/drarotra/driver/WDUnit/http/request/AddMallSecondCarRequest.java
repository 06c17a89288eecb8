/*
 * Collects the text fields, string arrays and image files of a second-hand car listing in the
 * constructor, then getObservable turns them into one multipart/form-data body and hands it to the
 * addMallCar call of the Requests service. The constructor only stores references, and all reading
 * happens in getObservable, including the session id, which is taken from UserSession at that
 * moment. Array fields are sent as repeated parts under names ending in "[]", in array order, with
 * fixed counts: three service_remark, four service_auth, four insurance_remark and five
 * insurance_addition. The pro_imgs files at indexes 0 to 5 go under pro_imgs[], and those at 6 and
 * 7 go under flaw_imgs[].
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

public class AddMallSecondCarRequest extends StationRequest
{

    private String title;
    /**
     * Sent under the form name "description", not under this field's own name.
     */
    private String desctriction;
    private String market_price;
    private String price;
    private String ya_price;
    private String address;
    private String prod_type;
    private String factory;
    private String factory_time;
    private String factory_gone;
    private String factory_standard;
    private String economic_type;
    private String seats_num;
    private String battery_life;
    private String service_phone;
    private String service_express;
    /**
     * Only indexes 0 to 2 are sent, so the array must hold at least three entries, and any later
     * entries are ignored.
     */
    private String[] service_remark;
    /**
     * Only indexes 0 to 3 are sent, so the array must hold at least four entries.
     */
    private String[] service_auth;
    private String check_phone;
    private String check_username;
    private String check_remark;
    private String insurance_paid;
    /**
     * Only indexes 0 to 3 are sent, so the array must hold at least four entries.
     */
    private String[] insurance_remark;
    /**
     * Only indexes 0 to 4 are sent, so the array must hold at least five entries.
     */
    private String[] insurance_addition;

    private String battery_kc_time;
    private String battery_mc_time;
    private String battery_guarantee_year;
    private String battery_max_power;
    private String battery_total_power;

    private String length;
    private String width;
    private String height;
    private String min_clearance;
    private String wheel_base;
    private String front_wheel_base;
    private String back_wheel_base;
    private String doors_num;

    private String seats_texture;
    private String max_speed;
    private String max_torque;
    private String trunk_volume;

    private String car_level;
    private String car_struct;
    private String car_guarantee_year;
    private String car_weight;
    private String car_system;
    private String car_attachment;

    private String new_degree;
    private String license_start_time;
    private String license_city;
    private String checkup_end_time;
    private String jqx_end_time;
    private String syx_end_time;

    private String checkup_underpan;
    private String checkup_crash;
    private String wear_parts;
    private String checkup_func;
    private String checkup_startup;
    private String checkup_body;
    private String flaw_content;

    /**
     * Must hold at least eight files: indexes 0 to 5 are sent as product images and 6 to 7 as flaw
     * images, while any entries after index 7 are never sent.
     */
    private File[] pro_imgs;

    /**
     * Stores every argument as given, with no checks and no copying, so a caller who changes an
     * array before getObservable runs changes what is sent. Almost every parameter is a String and
     * pro_imgs sits third, out of field order, so two swapped arguments still compile and silently
     * land in the wrong form parts.
     */
    public AddMallSecondCarRequest(RxAppCompatActivity context, ResponseCallback callback, String title, String desctriction,
                                   File[] pro_imgs, String market_price, String price, String ya_price, String address, String prod_type,
                                   String factory, String factory_time, String factory_gone, String factory_standard, String economic_type,
                                   String seats_num, String battery_life, String service_phone, String service_express, String[] service_remark, String[] service_auth,
                                   String check_phone, String check_username, String check_remark, String insurance_paid, String[] insurance_remark,
                                   String[] insurance_addition, String battery_kc_time, String battery_mc_time,
                                   String battery_guarantee_year, String battery_max_power, String battery_total_power, String length, String width,
                                   String height, String min_clearance, String wheel_base, String front_wheel_base, String back_wheel_base,
                                   String doors_num, String seats_texture, String max_speed, String max_torque, String trunk_volume,
                                   String car_level, String car_struct, String car_guarantee_year, String car_weight, String car_system, String car_attachment,
                                   String new_degree, String license_start_time, String license_city, String checkup_end_time, String jqx_end_time, String syx_end_time,
                                   String checkup_underpan, String checkup_crash, String wear_parts, String checkup_func, String checkup_startup, String checkup_body,
                                   String flaw_content)
    {
        super(context, callback);
        this.title = title;
        this.desctriction = desctriction;
        this.pro_imgs = pro_imgs;
        this.market_price = market_price;
        this.price = price;
        this.ya_price = ya_price;
        this.address = address;
        this.prod_type = prod_type;
        this.factory = factory;
        this.factory_time = factory_time;
        this.factory_gone = factory_gone;
        this.factory_standard = factory_standard;
        this.economic_type = economic_type;
        this.seats_num = seats_num;
        this.battery_life = battery_life;
        this.service_phone = service_phone;
        this.service_express = service_express;
        this.service_remark = service_remark;
        this.service_auth = service_auth;
        this.check_phone = check_phone;
        this.check_username = check_username;
        this.check_remark = check_remark;
        this.insurance_paid = insurance_paid;
        this.insurance_remark = insurance_remark;
        this.insurance_addition = insurance_addition;
        this.battery_kc_time = battery_kc_time;
        this.battery_mc_time = battery_mc_time;
        this.battery_guarantee_year = battery_guarantee_year;
        this.battery_max_power = battery_max_power;
        this.battery_total_power = battery_total_power;
        // Plain field stores, so this order, which differs from the parameter order length, width,
        // height, has no effect.
        this.width = width;
        this.height = height;
        this.length = length;
        this.min_clearance = min_clearance;
        this.wheel_base = wheel_base;
        this.front_wheel_base = front_wheel_base;
        this.back_wheel_base = back_wheel_base;
        this.doors_num = doors_num;
        this.seats_texture = seats_texture;
        this.max_speed = max_speed;
        this.max_torque = max_torque;
        this.trunk_volume = trunk_volume;
        this.car_level = car_level;
        this.car_struct = car_struct;
        this.car_guarantee_year = car_guarantee_year;
        this.car_weight = car_weight;
        this.car_system = car_system;
        this.car_attachment = car_attachment;
        this.new_degree = new_degree;
        this.license_start_time = license_start_time;
        this.license_city = license_city;
        this.checkup_end_time = checkup_end_time;
        this.jqx_end_time = jqx_end_time;
        this.syx_end_time = syx_end_time;
        this.checkup_underpan = checkup_underpan;
        this.checkup_crash = checkup_crash;
        this.wear_parts = wear_parts;
        this.checkup_func = checkup_func;
        this.checkup_startup = checkup_startup;
        this.checkup_body = checkup_body;
        this.flaw_content = flaw_content;
    }

    /**
     * Builds the whole request body on each call from the current field values, then returns the
     * Observable that addMallCar creates for it. A length failure in any array surfaces here,
     * before a request exists, as an ArrayIndexOutOfBoundsException.
     */
    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        // Retrofit creates a new proxy for the Requests interface on every call. No service
        // instance is cached in this object.
        Requests apiService = retrofit.create(Requests.class);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Marks the body as multipart/form-data. Without this line, OkHttp's builder defaults to
        // multipart/mixed, which carries no form semantics.
        builder.setType(MultipartBody.FORM);

        // The session id is read here rather than in the constructor. If the user session changes
        // between construction and this call, the newer id is sent.
        builder.addFormDataPart("session_id", UserSession.getInstance().getSessionId());
        builder.addFormDataPart("title", title);
        builder.addFormDataPart("description", desctriction);
        builder.addFormDataPart("market_price", market_price);
        builder.addFormDataPart("price", price);
        builder.addFormDataPart("ya_price", ya_price);
        builder.addFormDataPart("address", address);
        builder.addFormDataPart("prod_type", prod_type);
        builder.addFormDataPart("factory", factory);
        builder.addFormDataPart("factory_time", factory_time);
        builder.addFormDataPart("factory_gone", factory_gone);
        builder.addFormDataPart("factory_standard", factory_standard);
        builder.addFormDataPart("economic_type", economic_type);
        builder.addFormDataPart("seats_num", seats_num);
        builder.addFormDataPart("battery_life", battery_life);
        builder.addFormDataPart("service_phone", service_phone);
        builder.addFormDataPart("service_express", service_express);
        // Each call adds a separate part with the same bracketed name, so the receiver gets three
        // values in index order. For example, an array {"a","b","c","d"} sends a, b and c and
        // drops d.
        builder.addFormDataPart("service_remark[]", service_remark[0]);
        builder.addFormDataPart("service_remark[]", service_remark[1]);
        builder.addFormDataPart("service_remark[]", service_remark[2]);
        // Four repeated service_auth[] parts for indexes 0 to 3. An array of three entries throws
        // here at index 3.
        builder.addFormDataPart("service_auth[]", service_auth[0]);
        builder.addFormDataPart("service_auth[]", service_auth[1]);
        builder.addFormDataPart("service_auth[]", service_auth[2]);
        builder.addFormDataPart("service_auth[]", service_auth[3]);
        builder.addFormDataPart("check_phone", check_phone);
        builder.addFormDataPart("check_username", check_username);
        builder.addFormDataPart("check_remark", check_remark);
        builder.addFormDataPart("insurance_paid", insurance_paid);
        // Four repeated insurance_remark[] parts for indexes 0 to 3, in array order.
        builder.addFormDataPart("insurance_remark[]", insurance_remark[0]);
        builder.addFormDataPart("insurance_remark[]", insurance_remark[1]);
        builder.addFormDataPart("insurance_remark[]", insurance_remark[2]);
        builder.addFormDataPart("insurance_remark[]", insurance_remark[3]);
        // Five repeated insurance_addition[] parts for indexes 0 to 4. This is the largest fixed
        // count among the string arrays.
        builder.addFormDataPart("insurance_addition[]", insurance_addition[0]);
        builder.addFormDataPart("insurance_addition[]", insurance_addition[1]);
        builder.addFormDataPart("insurance_addition[]", insurance_addition[2]);
        builder.addFormDataPart("insurance_addition[]", insurance_addition[3]);
        builder.addFormDataPart("insurance_addition[]", insurance_addition[4]);

        builder.addFormDataPart("pro_imgs[]", pro_imgs[0].getName(), RequestBody.create(MediaType.parse("image/*"), pro_imgs[0]));
        builder.addFormDataPart("pro_imgs[]", pro_imgs[1].getName(), RequestBody.create(MediaType.parse("image/*"), pro_imgs[1]));
        builder.addFormDataPart("pro_imgs[]", pro_imgs[2].getName(), RequestBody.create(MediaType.parse("image/*"), pro_imgs[2]));
        builder.addFormDataPart("pro_imgs[]", pro_imgs[3].getName(), RequestBody.create(MediaType.parse("image/*"), pro_imgs[3]));
        builder.addFormDataPart("pro_imgs[]", pro_imgs[4].getName(), RequestBody.create(MediaType.parse("image/*"), pro_imgs[4]));
        builder.addFormDataPart("pro_imgs[]", pro_imgs[5].getName(), RequestBody.create(MediaType.parse("image/*"), pro_imgs[5]));

        // Scalar battery, size, car and checkup fields follow. Parts appear in the body in the
        // exact order of these calls, after the image parts.
        builder.addFormDataPart("battery_kc_time", battery_kc_time);
        builder.addFormDataPart("battery_mc_time", battery_mc_time);
        builder.addFormDataPart("battery_guarantee_year", battery_guarantee_year);
        builder.addFormDataPart("battery_max_power", battery_max_power);
        builder.addFormDataPart("battery_total_power", battery_total_power);
        builder.addFormDataPart("length", length);
        builder.addFormDataPart("width", width);
        builder.addFormDataPart("height", height);
        builder.addFormDataPart("min_clearance", min_clearance);
        builder.addFormDataPart("wheel_base", wheel_base);
        builder.addFormDataPart("front_wheel_base", front_wheel_base);
        builder.addFormDataPart("back_wheel_base", back_wheel_base);
        builder.addFormDataPart("doors_num", doors_num);
        builder.addFormDataPart("seats_texture", seats_texture);
        builder.addFormDataPart("max_speed", max_speed);
        builder.addFormDataPart("max_torque", max_torque);
        builder.addFormDataPart("trunk_volume", trunk_volume);
        builder.addFormDataPart("car_level", car_level);
        builder.addFormDataPart("car_struct", car_struct);
        builder.addFormDataPart("car_guarantee_year", car_guarantee_year);
        builder.addFormDataPart("car_weight", car_weight);
        builder.addFormDataPart("car_system", car_system);
        builder.addFormDataPart("car_attachment", car_attachment);
        builder.addFormDataPart("new_degree", new_degree);
        builder.addFormDataPart("license_start_time", license_start_time);
        builder.addFormDataPart("license_city", license_city);
        builder.addFormDataPart("checkup_end_time", checkup_end_time);
        builder.addFormDataPart("jqx_end_time", jqx_end_time);
        builder.addFormDataPart("syx_end_time", syx_end_time);
        builder.addFormDataPart("checkup_underpan", checkup_underpan);
        builder.addFormDataPart("checkup_crash", checkup_crash);
        builder.addFormDataPart("wear_parts", wear_parts);
        builder.addFormDataPart("checkup_func", checkup_func);
        builder.addFormDataPart("checkup_startup", checkup_startup);
        builder.addFormDataPart("checkup_body", checkup_body);
        builder.addFormDataPart("flaw_content", flaw_content);

        // images 6 and 7 of pro_imgs are sent as the flaw photos
        builder.addFormDataPart("flaw_imgs[]", pro_imgs[6].getName(), RequestBody.create(MediaType.parse("image/*"), pro_imgs[6]));
        // An array of exactly six or seven files fails here or on the line before, once index 6 or
        // 7 is reached.
        builder.addFormDataPart("flaw_imgs[]", pro_imgs[7].getName(), RequestBody.create(MediaType.parse("image/*"), pro_imgs[7]));

        // Freezes the parts into one body in the order they were added. Nothing is sent until the
        // returned Observable is used.
        RequestBody requestBody = builder.build();
        return apiService.addMallCar(requestBody);
    }
}
