package user.api;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiResponse;
import com.drarotra.core.http.BaseResponse;
import com.drarotra.user.domain.response.LoginResponse;

import retrofit2.q.c_2;
import retrofit2.q.e_2;
import retrofit2.q.n;

/**
 * Driver login by mobile number plus code; sendMobileCode takes only the number that login later
 * repeats.
 */
public interface UserApi {

    @n("https://api.example/driver/login")
    @e_2
    LiveData<ApiResponse<LoginResponse>> login(@c_2("mobile") String mobile, @c_2("code") String code);

    @n("https://api.example/driver/mobileCode")
    @e_2
    LiveData<ApiResponse<BaseResponse>> sendMobileCode(@c_2("mobile") String mobile);

}
