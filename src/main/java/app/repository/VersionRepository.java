/*
 * Wraps the version-check call in an ApiLiveDataTask: createCall supplies the Retrofit LiveData
 * for the given session id, and asLiveData exposes the result as a Resource stream.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import app.modules.core.network.ApiLiveDataTask;

import com.drarotra.core.http.ApiResponse;
import com.drarotra.core.vo.Resource;
import com.drarotra.home.domain.response.VersionResponse;

public class VersionRepository extends BaseRepository {

    public LiveData<Resource<VersionResponse>> checkVersion(final String session_id) {
        return new ApiLiveDataTask<VersionResponse>() {
            @Override
            protected LiveData<ApiResponse<VersionResponse>> createCall() {
                return api.checkVersion(session_id);
            }
        }.asLiveData();
    }
}
