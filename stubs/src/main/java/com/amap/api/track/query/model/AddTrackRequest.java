// Stand-in for the AMap track (猎鹰) SDK (not served; its terminals and tracks live on AMap's servers): only the members this app calls.
package com.amap.api.track.query.model;

public class AddTrackRequest {
    private final long sid, tid;

    public AddTrackRequest(long sid, long tid) { this.sid = sid; this.tid = tid; }

    public long getSid() { return sid; }
    public long getTid() { return tid; }
}
