/*
 * Declares two form-encoded POST calls for Retrofit with absolute URLs: login sends mobile and
 * code, and sendMobileCode sends mobile only. Each returns LiveData of ApiResponse, so the
 * Retrofit instance needs a LiveData call adapter.
 */
package user.api;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiResponse;
import com.drarotra.core.http.BaseResponse;
import com.drarotra.user.domain.response.LoginResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {

    @POST("https://api.example/driver/login")
    @FormUrlEncoded
    LiveData<ApiResponse<LoginResponse>> login(@Field("mobile") String mobile, @Field("code") String code);

    @POST("https://api.example/driver/mobileCode")
    @FormUrlEncoded
    LiveData<ApiResponse<BaseResponse>> sendMobileCode(@Field("mobile") String mobile);

}
