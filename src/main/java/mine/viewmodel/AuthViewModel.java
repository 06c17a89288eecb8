/*
 * Exposes two status lookups for a session id. Each lookup returns the repository's LiveData of a
 * Resource unchanged, so loading and error states come from the repository.
 */
package mine.viewmodel;

import androidx.lifecycle.LiveData;

import com.drarotra.core.vo.Resource;
import com.drarotra.merchant.domain.response.AuthResponse;
import com.drarotra.mine.domain.response.CertStatusResponse;

import app.modules.core.viewmodel.BaseViewModel;
import mine.repository.MineRepository;

/**
 * The merchant auth status and the vehicle certification status of the user.
 */
public class AuthViewModel extends BaseViewModel {

    /**
     * Each view model holds its own repository.
     */
    private MineRepository repository = new MineRepository();

    /**
     * The session id is passed through as given; no logged-in user is looked up here.
     */
    public LiveData<Resource<AuthResponse>> getAuth(String sessionId) {
        return repository.getAuthStatus(sessionId);
    }

    public LiveData<Resource<CertStatusResponse>> getCertStatus(String sessionId) {
        return repository.getCertStatus(sessionId);
    }
}
