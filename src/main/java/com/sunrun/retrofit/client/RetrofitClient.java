/*
 * Keeps one lazily built Retrofit instance, whose OkHttp client routes every call through the
 * ServerRedirect interceptor, with Gson conversion and an RxJava call adapter. A request builds
 * its own Observable from that shared Retrofit. The given map function turns the raw answer into
 * what the callback receives. The loading dialog depends on the request's flag and is dismissed on
 * completion or on error.
 */
package com.sunrun.retrofit.client;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.drarotra.core.http.ServerRedirect;
import com.sunrun.retrofit.http.base.StationRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Sends StationRequests: the answer goes through the result map, then to the request's callback
 * on the main thread while its screen lives. A failure shows its message as a toast.
 */
public class RetrofitClient {

    /**
     * Created on the first getInstance call; the synchronized method keeps two threads from
     * building two clients.
     */
    private static RetrofitClient instance;

    private Retrofit retrofit;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerRedirect()).build();
        // The RxJava adapter lets request interfaces return Observables, which getObservable
        // relies on.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://app-host.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    /**
     * The map is untyped: it receives whatever the request's Observable emits, and its return
     * value is passed unchanged to onSuccess. An exception thrown inside it arrives at onError and
     * becomes a toast.
     */
    public void execute(final StationRequest request, Func1 map) {
        final RxAppCompatActivity activity = request.getContext();
        // The dialog is created before subscribing, so it is shown before the network call starts.
        final ProgressDialog dialog = request.isShowDialog() ? ProgressDialog.show(activity, null, "加载中...") : null;
        request.getObservable(retrofit)
                .map(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        if (dialog != null) dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dialog != null) dialog.dismiss();
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Called once for each emitted item, on the main thread.
                        request.getCallback().onSuccess(o);
                    }
                });
    }
}
