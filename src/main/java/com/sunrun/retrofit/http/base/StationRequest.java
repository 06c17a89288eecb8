package com.sunrun.retrofit.http.base;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * One call of the Requests interface: the screen it belongs to, the callback for its answer, and
 * whether a loading dialog shows while it runs.
 */
public abstract class StationRequest {

    private RxAppCompatActivity context;
    private ResponseCallback callback;
    private boolean showDialog = true;

    public StationRequest(RxAppCompatActivity context, ResponseCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public abstract Observable getObservable(Retrofit retrofit);

    public RxAppCompatActivity getContext() {
        return context;
    }

    public ResponseCallback getCallback() {
        return callback;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }
}
