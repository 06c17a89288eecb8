/*
 * Retrofit declaration of a form-encoded POST to site/check-vision that sends the session id and
 * returns the response wrapped in LiveData.
 */
package app.api;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiResponse;
import com.drarotra.home.domain.response.VersionResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VersionApi {
    @FormUrlEncoded
    @POST("site/check-vision")
    public LiveData<ApiResponse<VersionResponse>> checkVersion(@Field("session_id") String session_id);
}
