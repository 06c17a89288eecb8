/*
 * Builds the whole multipart body in the constructor, so getObservable only finishes the builder
 * and hands it to realNameVerification. The photo files are read only when the body is written.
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
 * Builds the multipart form for the real-name verification: name, ID number and the two ID card photos.
 */
public class RealNameVerificationRequest extends StationRequest
{

    private MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public RealNameVerificationRequest(RxAppCompatActivity context, ResponseCallback callback, String session_id, String true_name,
                                       String id_card_no, File id_card_face_img, File id_card_back_img)
    {
        super(context, callback);
        // Unlike JoinRequest, nothing here is checked for null; every text field is added as
        // given.
        builder.addFormDataPart("session_id", session_id).addFormDataPart("true_name", true_name).addFormDataPart("id_card_no", id_card_no);
        builder.addFormDataPart("id_card_face_img", id_card_face_img.getName(), RequestBody.create(MediaType.parse("image/*"), id_card_face_img));
        builder.addFormDataPart("id_card_back_img", id_card_back_img.getName(), RequestBody.create(MediaType.parse("image/*"), id_card_back_img));
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        Requests apiService = retrofit.create(Requests.class);
        return apiService.realNameVerification(builder.build());
    }
}
