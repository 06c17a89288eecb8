package mine.viewmodel;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.Resource;

import app.module.base.util.UserSession;
import app.modules.core.viewmodel.BaseViewModel;
import mine.repository.MineRepository;

import java.io.File;

/**
 * Sends the vehicle certification: the seven photos and the vehicle's details, for the user the
 * screen names, under the session of the logged-in user.
 */
public class AuthSubmitViewModel extends BaseViewModel {

    private MineRepository repository = new MineRepository();

    public LiveData<Resource<BaseResponse>> submitAuth(String userId, String city, File carPic, File idA, File idB,
                                                       File driverA, File driverB, File permitA, File permitB,
                                                       String plate, String number, String carStyle, String carLen, String carWeight) {
        return repository.uploadCertificate(UserSession.getInstance().getSessionId(), city, carPic, idA, idB, driverA, driverB, permitA, permitB,
                plate, number, carStyle, carLen, carWeight);
    }
}
