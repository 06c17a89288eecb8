/*
 * Lets Retrofit interfaces return LiveData filled by one asynchronous call. get reads T from the
 * two nested type arguments and tells Retrofit to convert the body as HttpResponse<T>. adapt wraps
 * the Call in a LiveData that enqueues it on first activation and posts either the response or the
 * failure, each wrapped by ApiResponse.create.
 */
package com.drarotra.core.http.adapter;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiResponse;
import com.drarotra.core.http.HttpResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts calls declared as LiveData&lt;ApiResponse&lt;T&gt;&gt;: the body is read as HttpResponse&lt;T&gt;
 * and the call is sent once, when the LiveData first becomes active.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try its other adapter factories for non-LiveData return
        // types.
        if (getRawType(returnType) != LiveData.class) return null;
        // For LiveData<ApiResponse<User>>, apiType is ApiResponse<User> and dataType is User,
        // giving HttpResponse<User>. A raw ApiResponse fails the ParameterizedType cast.
        Type apiType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Type dataType = getParameterUpperBound(0, (ParameterizedType) apiType);
        final Type responseType = TypeToken.getParameterized(HttpResponse.class, dataType).getType();
        return new CallAdapter<HttpResponse<Object>, LiveData<ApiResponse<Object>>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public LiveData<ApiResponse<Object>> adapt(final Call<HttpResponse<Object>> call) {
                return new LiveData<ApiResponse<Object>>() {
                    // Stops the call from being sent again when the LiveData becomes active a
                    // second time; later observers receive the last posted value instead.
                    private final AtomicBoolean started = new AtomicBoolean(false);

                    @Override
                    protected void onActive() {
                        if (!started.compareAndSet(false, true)) return;
                        call.enqueue(new Callback<HttpResponse<Object>>() {
                            @Override
                            public void onResponse(Call<HttpResponse<Object>> c, Response<HttpResponse<Object>> response) {
                                // postValue is used because it can be called from any thread, so
                                // the callback thread does not matter.
                                postValue(ApiResponse.create(response));
                            }

                            @Override
                            public void onFailure(Call<HttpResponse<Object>> c, Throwable t) {
                                postValue(ApiResponse.create(t));
                            }
                        });
                    }
                };
            }
        };
    }
}
