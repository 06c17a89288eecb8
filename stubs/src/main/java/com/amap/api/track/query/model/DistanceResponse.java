// Stand-in for the AMap track (猎鹰) SDK (not served; its terminals and tracks live on AMap's servers): only the members this app calls.
package com.amap.api.track.query.model;

public class DistanceResponse extends BaseResponse {
    private final double distance;

    public DistanceResponse(int code, String msg, double distance) { super(code, msg); this.distance = distance; }

    /** Metres. */
    public double getDistance() { return distance; }
}
