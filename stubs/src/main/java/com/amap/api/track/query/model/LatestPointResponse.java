// Stand-in for the AMap track (猎鹰) SDK (not served; its terminals and tracks live on AMap's servers): only the members this app calls.
package com.amap.api.track.query.model;

/** Only named by OnTrackListener; this app never asks for the latest point. */
public class LatestPointResponse extends BaseResponse {
    LatestPointResponse(int code, String msg) { super(code, msg); }
}
