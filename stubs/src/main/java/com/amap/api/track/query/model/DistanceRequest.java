// Stand-in for the AMap track (猎鹰) SDK (not served; its terminals and tracks live on AMap's servers): only the members this app calls.
package com.amap.api.track.query.model;

public class DistanceRequest {
    private final long sid, tid, startTime, endTime, trid;

    /** Times in milliseconds; trid -1 means every track of the terminal. */
    public DistanceRequest(long sid, long tid, long startTime, long endTime, long trid) {
        this.sid = sid; this.tid = tid; this.startTime = startTime; this.endTime = endTime; this.trid = trid;
    }

    public long getSid() { return sid; }
    public long getTid() { return tid; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public long getTrid() { return trid; }
}
