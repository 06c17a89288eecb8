/*
 * Turns a single ApiResponse from createCall into Resource values on one LiveData. Observers get
 * LOADING first, then one SUCCESS or ERROR.
 */
package app.modules.core.network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.drarotra.core.http.ApiResponse;
import com.drarotra.core.vo.Resource;
import com.drarotra.core.vo.Status;

/**
 * Runs the call from createCall and hands its answer on as a Resource: LOADING first, then
 * SUCCESS or ERROR.
 */
public abstract class ApiLiveDataTask<T> {

    private final MediatorLiveData<Resource<T>> result = new MediatorLiveData<>();

    protected abstract LiveData<ApiResponse<T>> createCall();

    public LiveData<Resource<T>> asLiveData() {
        // setValue must run on the main thread, so asLiveData must also be called there.
        result.setValue(new Resource<T>(Status.LOADING));
        final LiveData<ApiResponse<T>> source = createCall();
        // MediatorLiveData watches the source only while result has active observers, so the
        // answer arrives once someone observes it.
        result.addSource(source, response -> {
            // The source is removed on the first answer, so any later values it emits are ignored.
            result.removeSource(source);
            Resource<T> resource = new Resource<>(Status.LOADING);
            if (response instanceof ApiResponse.ApiSuccessResponse) {
                resource.setSuccess(((ApiResponse.ApiSuccessResponse<T>) response).getData());
            } else {
                // Any response that is not a success is cast to ApiErrorResponse, and its code,
                // data and message are copied.
                ApiResponse.ApiErrorResponse<T> error = (ApiResponse.ApiErrorResponse<T>) response;
                resource.setError(error.getCode(), error.getData(), error.getMessage());
            }
            result.setValue(resource);
        });
        return result;
    }
}
