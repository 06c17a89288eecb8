package com.drarotra.driver.utils;

import com.amap.api.track.OnTrackLifecycleListener;

/**
 * Track service lifecycle listener that ignores every event; callers override the ones they need.
 */
public class TrackEventAdapter implements OnTrackLifecycleListener {

    @Override
    public void onBindServiceCallback(int status, String msg) {
    }

    @Override
    public void onStartGatherCallback(int status, String msg) {
    }

    @Override
    public void onStopGatherCallback(int status, String msg) {
    }

    @Override
    public void onStartTrackCallback(int status, String msg) {
    }

    @Override
    public void onStopTrackCallback(int status, String msg) {
    }
}
