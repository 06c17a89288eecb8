// Stand-in for the AMap track (猎鹰) SDK (not served; its terminals and tracks live on AMap's servers): only the members this app calls.
package com.amap.api.track;

import android.app.Notification;

public class TrackParam {
    private final long sid, tid;
    private long trackId = -1;
    private Notification notification;

    public TrackParam(long sid, long tid) { this.sid = sid; this.tid = tid; }

    public long getSid() { return sid; }
    public long getTid() { return tid; }
    public void setTrackId(long id) { trackId = id; }
    public long getTrackId() { return trackId; }
    public void setNotification(Notification n) { notification = n; }
    public Notification getNotification() { return notification; }
}
