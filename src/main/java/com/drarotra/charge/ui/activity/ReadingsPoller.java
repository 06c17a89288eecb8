/*
 * Repeats a fetch of one order's detail on the main thread. start posts this Runnable, run sends
 * one request and schedules the next in 5 s, and stop removes whatever is queued. Each request's
 * LiveData gets its own observer, which passes every result to the shared callback and detaches
 * itself after the first non-loading one.
 */
package com.drarotra.charge.ui.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.drarotra.charge.domain.response.ChargeOrderDetailResponse;
import com.drarotra.core.vo.Resource;
import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.core.vo.Status;

import app.charge.viewmodel.ChargeStationViewModel;
import app.module.base.util.UserSession;

/**
 * The live readings of an order (MqttBean) came over MQTT; no MQTT library or broker exists here,
 * so they are asked from the server's order detail every 5 s on the main looper until stop().
 */
class ReadingsPoller implements Runnable {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AppCompatActivity owner;
    private final ChargeStationViewModel viewModel;
    private final String orderNo;
    private final ResourceCallback<ChargeOrderDetailResponse> callback;

    ReadingsPoller(AppCompatActivity owner, ChargeStationViewModel viewModel, String orderNo,
            ResourceCallback<ChargeOrderDetailResponse> callback) {
        this.owner = owner;
        this.viewModel = viewModel;
        this.orderNo = orderNo;
        this.callback = callback;
    }

    /** Asks now, then every 5 s. */
    void start() {
        // Removing first keeps a single chain, so calling start twice does not double the polling
        // rate.
        handler.removeCallbacks(this);
        handler.post(this);
    }

    void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // A finishing owner ends the chain, because no next run is scheduled.
        if (owner.isFinishing()) {
            return;
        }
        final LiveData<Resource<ChargeOrderDetailResponse>> data =
                viewModel.getChargeOrderDetail(UserSession.getInstance().getToken(), orderNo);
        // Observing with the owner means results arrive only while it is at least started.
        data.observe(owner, new Observer<Resource<ChargeOrderDetailResponse>>() {
            @Override
            public void onChanged(Resource<ChargeOrderDetailResponse> resource) {
                if (resource.status != Status.LOADING) {
                    // Detached on the first success or error; loading states still reach the
                    // callback before that.
                    data.removeObserver(this);
                }
                resource.handle(callback);
            }
        });
        // The next fetch is scheduled 5 s after this one is sent, not after its answer arrives.
        handler.postDelayed(this, 5000);
    }
}
