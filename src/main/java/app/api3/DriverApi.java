/*
 * Retrofit endpoints for a driver's order list, certificate status, certificate upload and
 * authorization check. Each returns LiveData, so the Retrofit instance that builds this interface
 * needs a LiveData call adapter.
 */
package app.api3;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiResponse;
import com.drarotra.core.http.BaseResponse;
import com.drarotra.merchant.domain.response.AuthResponse;
import com.drarotra.mine.domain.response.CertStatusResponse;
import com.drarotra.mine.domain.response.OrdersResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface DriverApi {
  /**
   * The path is relative, so it resolves against the base URL. The status argument is sent under
   * the form key type.
   */
  @FormUrlEncoded @POST("trans/order-list")
  LiveData<ApiResponse<OrdersResponse>> getOrders(
      @Field("session_id") String session_id,
      @Field("page") int page,
      @Field("limit") int limit,
      @Field("type") int status);

  /**
   * This URL is absolute, so Retrofit ignores the base URL for this call, as it also does for
   * checkAuth.
   */
  @FormUrlEncoded @POST("http://api.example/driver/trans/certStatus")
  LiveData<ApiResponse<CertStatusResponse>> getCertStatus(@Field("session_id") String session_id);

  /**
   * Each map key becomes the name of one part, and its RequestBody becomes that part's content.
   */
  @Multipart @POST("trans/cert")
  LiveData<ApiResponse<BaseResponse>> uploadCert(@PartMap Map<String, RequestBody> parts);

  @FormUrlEncoded @POST("http://api.example/driver/twoShop/isAuth")
  LiveData<ApiResponse<AuthResponse>> checkAuth(@Field("session_id") String session_id);
}
