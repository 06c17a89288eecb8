/*
 * Builds one shared Retrofit instance, with OkHttp timeouts and interceptors, a LiveData call
 * adapter and JSON converters, and creates service proxies from it. ApiFactory caches the proxies
 * that create returns.
 */
package com.drarotra.core.http;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.drarotra.core.http.adapter.LiveDataCallAdapterFactory;
import com.drarotra.core.http.converter.GsonFactory;
import com.drarotra.core.http.converter.NullOnEmptyConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RetrofitManager {

    public Context context;

    private Retrofit mRetrofit;


    public RetrofitManager() {
        createRetrofit();
    }

    private void createRetrofit() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // ServerRedirect is an application interceptor, so it sees each call once before retries
        // and redirects. Stetho is a network interceptor, so it sees each request actually sent on
        // the wire.
        builder.addInterceptor(new ServerRedirect());
        builder.addNetworkInterceptor(new StethoInterceptor());
        // Reads may wait up to 60 seconds, three times the 20-second connect limit.
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(20, TimeUnit.SECONDS);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("http://charge-api.example/driverApi/");
        retrofitBuilder.addCallAdapterFactory(new LiveDataCallAdapterFactory());
        // Retrofit tries converters in the order they were added, so the empty-body converter must
        // come before Gson to get the first chance at empty responses.
        retrofitBuilder.addConverterFactory(new NullOnEmptyConverterFactory());
        retrofitBuilder.addConverterFactory(GsonFactory.create());
        retrofitBuilder.client(builder.build());

        mRetrofit = retrofitBuilder.build();
    }

    public static RetrofitManager getInstance() {
        return RetrofitManager.RetrofitClientHolder.INSTANCE;
    }

    /**
     * The cast is unchecked, so the caller's target type must match cls, or a ClassCastException
     * appears at the caller's assignment.
     */
    public <T> T create(Class<?> cls) {
        return (T)mRetrofit.create(cls);
    }

    private static final class RetrofitClientHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

}
