/*
 * Exposes login and sendMobileCode to the UI by passing them straight through to a UserRepository
 * that each view model creates for itself; results arrive as LiveData of Resource.
 */
package user.viewmodel;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.Resource;
import com.drarotra.user.domain.response.LoginResponse;

import app.modules.core.viewmodel.BaseViewModel;
import user.repository.UserRepository;

public class UserViewModel extends BaseViewModel {

    private UserRepository repository = new UserRepository();

    public LiveData<Resource<LoginResponse>> login(String mobile, String pwd) {
        return repository.login(mobile, pwd);
    }

    public LiveData<Resource<BaseResponse>> sendMobileCode(String mobile) {
        return repository.sendMobileCode(mobile);
    }

}
