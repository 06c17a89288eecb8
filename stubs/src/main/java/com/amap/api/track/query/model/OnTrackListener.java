// Stand-in for the AMap track (猎鹰) SDK (not served; its terminals and tracks live on AMap's servers): only the members this app calls.
package com.amap.api.track.query.model;

public interface OnTrackListener {
    void onQueryTerminalCallback(QueryTerminalResponse response);
    void onCreateTerminalCallback(AddTerminalResponse response);
    void onAddTrackCallback(AddTrackResponse response);
    void onDistanceCallback(DistanceResponse response);
    void onLatestPointCallback(LatestPointResponse response);
    void onParamErrorCallback(ParamErrorResponse response);
}
