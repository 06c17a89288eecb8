/*
 * Exposes the version check to the UI: it creates a VersionRepository on construction and returns
 * that repository's LiveData Resource stream for the given session id.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.modules.core.viewmodel.BaseViewModel;
import app.repository.VersionRepository;

import com.drarotra.core.vo.Resource;
import com.drarotra.home.domain.response.VersionResponse;

public class VersionViewModel extends BaseViewModel {
    private VersionRepository repository;

    public VersionViewModel() {
        repository = new VersionRepository();
    }

    public LiveData<Resource<VersionResponse>> checkVersion(String session_id) {
        return repository.checkVersion(session_id);
    }
}
