// Stand-in for the AMap track (猎鹰) SDK (not served; its terminals and tracks live on AMap's servers): only the members this app calls.
package com.amap.api.track.query.model;

public class AddTrackResponse extends BaseResponse {
    private final long trid;

    public AddTrackResponse(int code, String msg, long trid) { super(code, msg); this.trid = trid; }

    public long getTrid() { return trid; }
}
