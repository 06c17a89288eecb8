/*
 * Wraps DriverApi calls for the mine module as LiveData of Resource. Each method builds an
 * ApiLiveDataTask whose createCall issues one API call, then returns the task's asLiveData stream.
 * The arguments are captured as final values for the anonymous task. uploadCertificate first
 * builds a multipart part map from seven image files and seven text fields, then hands it to
 * uploadCert.
 */
package mine.repository;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiResponse;
import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.Resource;
import com.drarotra.merchant.domain.response.AuthResponse;
import com.drarotra.mine.domain.response.CertStatusResponse;
import com.drarotra.mine.domain.response.OrdersResponse;

import app.modules.core.network.ApiLiveDataTask;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MineRepository extends ApiHolder {

    public LiveData<Resource<BaseResponse>> uploadCertificate(final String sessionId, final String city, File carPic, File idA, File idB, File driverA, File driverB, File permitA, File permitB, String plate, String number, String carStyle, String carLen, String carWeight) {
        // All parts are built here before the task exists, so a null file throws
        // NullPointerException at getName in this method rather than inside the request.
        final Map<String, RequestBody> params = new HashMap<>();
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), carPic);
        params.put("car_pic\"; filename=\"" + carPic.getName(), body);
        RequestBody body1 = RequestBody.create(MediaType.parse("image/*"), idA);
        params.put("id_card_a\"; filename=\"" + idA.getName(), body1);
        RequestBody body2 = RequestBody.create(MediaType.parse("image/*"), idB);
        params.put("id_card_b\"; filename=\"" + idB.getName(), body2);
        RequestBody body3 = RequestBody.create(MediaType.parse("image/*"), driverA);
        params.put("driver_card_a\"; filename=\"" + driverA.getName(), body3);
        RequestBody body4 = RequestBody.create(MediaType.parse("image/*"), driverB);
        params.put("driver_card_b\"; filename=\"" + driverB.getName(), body4);
        RequestBody body5 = RequestBody.create(MediaType.parse("image/*"), permitA);
        params.put("permit_card_a\"; filename=\"" + permitA.getName(), body5);
        RequestBody body6 = RequestBody.create(MediaType.parse("image/*"), permitB);
        params.put("permit_card_b\"; filename=\"" + permitB.getName(), body6);
        // Each text value is sent as a text/plain part under its field name.
        params.put("plateType", RequestBody.create(MediaType.parse("text/plain"), plate));
        params.put("license_no", RequestBody.create(MediaType.parse("text/plain"), number));
        params.put("car_model", RequestBody.create(MediaType.parse("text/plain"), carStyle));
        params.put("car_len", RequestBody.create(MediaType.parse("text/plain"), carLen));
        params.put("car_load", RequestBody.create(MediaType.parse("text/plain"), carWeight));
        params.put("session_id", RequestBody.create(MediaType.parse("text/plain"), sessionId));
        params.put("city", RequestBody.create(MediaType.parse("text/plain"), city));
        // createCall runs inside ApiLiveDataTask and sends the map built above.
        return new ApiLiveDataTask<BaseResponse>() {
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return api.uploadCert(params);
            }
        }.asLiveData();
    }

    public LiveData<Resource<CertStatusResponse>> getCertStatus(final String session) {
        return new ApiLiveDataTask<CertStatusResponse>() {
            @Override
            protected LiveData<ApiResponse<CertStatusResponse>> createCall() {
                return api.getCertStatus(session);
            }
        }.asLiveData();
    }

    public LiveData<Resource<OrdersResponse>> getOrders(final String sessionId, final int p, final int pageSize, final int status) {
        return new ApiLiveDataTask<OrdersResponse>() {
            @Override
            protected LiveData<ApiResponse<OrdersResponse>> createCall() {
                // The page number, page size and status pass through unchanged;
                // ExpressListFragment sends a page size of 10.
                return api.getOrders(sessionId, p, pageSize, status);
            }
        }.asLiveData();
    }

    public LiveData<Resource<AuthResponse>> getAuthStatus(final String session) {
        return new ApiLiveDataTask<AuthResponse>() {
            @Override
            protected LiveData<ApiResponse<AuthResponse>> createCall() {
                // Backed by checkAuth; the result type comes from the merchant domain package.
                return api.checkAuth(session);
            }
        }.asLiveData();
    }
}
