// Stand-in for the AMap track (猎鹰) SDK (not served; its terminals and tracks live on AMap's servers): only the members this app calls.
package com.amap.api.track;

public interface OnTrackLifecycleListener {
    void onBindServiceCallback(int status, String msg);
    void onStartGatherCallback(int status, String msg);
    void onStopGatherCallback(int status, String msg);
    void onStartTrackCallback(int status, String msg);
    void onStopTrackCallback(int status, String msg);
}
