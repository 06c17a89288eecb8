/*
 * Turns each UserApi call into LiveData of Resource. Each call is wrapped in an anonymous
 * ApiLiveDataTask whose createCall issues the Retrofit request, and asLiveData returns what
 * callers observe. The api field comes from UserApiHolder.
 */
package user.repository;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiResponse;
import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.Resource;
import com.drarotra.user.domain.response.LoginResponse;

import app.modules.core.network.ApiLiveDataTask;

public class UserRepository extends UserApiHolder {

    public LiveData<Resource<LoginResponse>> login(String mobile, String pwd) {
        return new ApiLiveDataTask<LoginResponse>() {
            @Override
            protected LiveData<ApiResponse<LoginResponse>> createCall() {
                // The pwd argument is sent as the code form field.
                return api.login(mobile, pwd);
            }
        }.asLiveData();
    }

    public LiveData<Resource<BaseResponse>> sendMobileCode(String mobile) {
        return new ApiLiveDataTask<BaseResponse>() {
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return api.sendMobileCode(mobile);
            }
        }.asLiveData();
    }

}
