package app.api3;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiResponse;
import com.drarotra.core.http.BaseResponse;
import com.drarotra.mine.domain.response.AuthResponse;
import com.drarotra.mine.domain.response.CertStatusResponse;
import com.drarotra.mine.domain.response.OrdersResponse;

import java.util.Map;

import okhttp3.z;

import retrofit2.q.c_2;
import retrofit2.q.e_2;
import retrofit2.q.k;
import retrofit2.q.n;
import retrofit2.q.q;

/**
 * Every call returns LiveData, so results reach observers instead of being returned directly. Only
 * uploadCert sends no session_id.
 */
public interface DriverApi {
  /**
   * The status argument is sent under the key "type"; the key must stay the same if the parameter
   * is renamed.
   */
  @e_2 @n("trans/order-list")
  LiveData<ApiResponse<OrdersResponse>> getOrders(
      @c_2("session_id") String session_id,
      @c_2("page") int page,
      @c_2("limit") int limit,
      @c_2("type") int status);

  @e_2 @n("http://api.example/driver/trans/certStatus")
  LiveData<ApiResponse<CertStatusResponse>> getCertStatus(@c_2("session_id") String session_id);

  @k @n("trans/cert")
  LiveData<ApiResponse<BaseResponse>> uploadCert(@q Map<String, z> parts);

  @e_2 @n("http://api.example/driver/twoShop/isAuth")
  LiveData<ApiResponse<AuthResponse>> checkAuth(@c_2("session_id") String session_id);
}
