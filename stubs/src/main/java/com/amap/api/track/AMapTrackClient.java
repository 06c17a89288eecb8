// Stand-in for the AMap track (猎鹰) SDK (not served; its terminals and tracks live on AMap's servers): only the members this app calls.
// Terminals, tracks and gathered points are kept in memory for the process. Gathering records the
// device position (app.lat / app.lng) every gather interval; queryDistance sums the haversine
// lengths between the recorded points in the asked time range. Status codes 2005-2007 (start
// track) are the SDK's; the other lifecycle codes are the stand-in's own.
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.track.query.model.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AMapTrackClient {
    public static final int START_TRACK_SUCCEED = 2005, START_TRACK_ALREADY_STARTED = 2007, START_TRACK_NO_TERMINAL = 2003,
            START_GATHER_SUCCEED = 2010, GATHER_ALREADY_STARTED = 2009, STOP_GATHER_SUCCEED = 2013, STOP_TRACK_SUCCEED = 2014;
    private static final int NOT_FOUND = 20009;
    private static final Map<String, Long> TERMINALS = new HashMap<>();
    private static final Map<Long, List<double[]>> POINTS = new HashMap<>(); // tid -> {time, lat, lng, trid}
    private static long nextId = 1000;

    // The track service is one per process, whichever client started it.
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static int gatherSeconds = 5;
    private static TrackParam tracking;
    private static boolean gathering;
    private static final Runnable gather = AMapTrackClient::gather;
    private int packSeconds = 30, cacheSize = 50, locationMode;

    public AMapTrackClient(Context context) {}

    /**
     * The pack interval is stored but never read: points go straight into memory, not batched for
     * upload every pack interval as the SDK does.
     */
    public void setInterval(int gatherSeconds, int packSeconds) { AMapTrackClient.gatherSeconds = Math.max(1, gatherSeconds); this.packSeconds = packSeconds; }
    /**
     * Cache size and location mode are only stored here; nothing reads them, while the SDK applies
     * them to its local cache and its positioning.
     */
    public void setCacheSize(int mb) { cacheSize = mb; }
    public void setLocationMode(int mode) { locationMode = mode; }

    private static String key(long sid, String name) { return sid + "/" + name; }

    public void queryTerminal(QueryTerminalRequest r, OnTrackListener l) {
        if (r.getSid() <= 0 || r.getTerminal() == null || r.getTerminal().isEmpty()) { paramError(l, "sid or terminal missing"); return; }
        Long tid;
        synchronized (TERMINALS) { tid = TERMINALS.get(key(r.getSid(), r.getTerminal())); }
        QueryTerminalResponse res = new QueryTerminalResponse(BaseResponse.OK, "success", tid == null ? 0 : tid);
        handler.post(() -> l.onQueryTerminalCallback(res));
    }

    public void addTerminal(AddTerminalRequest r, OnTrackListener l) {
        if (r.getSid() <= 0 || r.getName() == null || r.getName().isEmpty()) { paramError(l, "sid or name missing"); return; }
        AddTerminalResponse res;
        synchronized (TERMINALS) {
            String k = key(r.getSid(), r.getName());
            if (TERMINALS.containsKey(k)) res = new AddTerminalResponse(20009, "terminal already exists", 0);
            else { long tid = ++nextId; TERMINALS.put(k, tid); POINTS.put(tid, new ArrayList<>()); res = new AddTerminalResponse(BaseResponse.OK, "success", tid); }
        }
        final AddTerminalResponse out = res;
        handler.post(() -> l.onCreateTerminalCallback(out));
    }

    public void addTrack(AddTrackRequest r, OnTrackListener l) {
        if (r.getSid() <= 0) { paramError(l, "sid missing"); return; }
        AddTrackResponse res;
        synchronized (TERMINALS) {
            res = POINTS.containsKey(r.getTid()) ? new AddTrackResponse(BaseResponse.OK, "success", ++nextId)
                    : new AddTrackResponse(NOT_FOUND, "terminal not found", 0);
        }
        final AddTrackResponse out = res;
        handler.post(() -> l.onAddTrackCallback(out));
    }

    public void queryDistance(DistanceRequest r, OnTrackListener l) {
        if (r.getSid() <= 0 || r.getStartTime() > r.getEndTime()) { paramError(l, "sid or time range invalid"); return; }
        DistanceResponse res;
        synchronized (TERMINALS) {
            List<double[]> pts = POINTS.get(r.getTid());
            if (pts == null) res = new DistanceResponse(NOT_FOUND, "terminal not found", 0);
            else {
                double sum = 0;
                double[] prev = null;
                for (double[] p : pts) {
                    if (p[0] < r.getStartTime() || p[0] > r.getEndTime() || (r.getTrid() != -1 && p[3] != r.getTrid())) continue;
                    if (prev != null) sum += metres(prev[1], prev[2], p[1], p[2]);
                    prev = p;
                }
                res = new DistanceResponse(BaseResponse.OK, "success", sum);
            }
        }
        final DistanceResponse out = res;
        handler.post(() -> l.onDistanceCallback(out));
    }

    /**
     * No service is bound and the TrackParam's notification is never shown, so
     * onBindServiceCallback is never called here, unlike the SDK, which runs tracking in a
     * foreground service.
     */
    public void startTrack(TrackParam p, OnTrackLifecycleListener l) {
        boolean known;
        synchronized (TERMINALS) { known = POINTS.containsKey(p.getTid()); }
        final int code = !known ? START_TRACK_NO_TERMINAL : tracking != null ? START_TRACK_ALREADY_STARTED : START_TRACK_SUCCEED;
        if (code == START_TRACK_SUCCEED) tracking = p;
        handler.post(() -> l.onStartTrackCallback(code, code == START_TRACK_NO_TERMINAL ? "terminal not found" : "track service started"));
    }

    public void startGather(OnTrackLifecycleListener l) {
        final int code = gathering ? GATHER_ALREADY_STARTED : START_GATHER_SUCCEED;
        if (tracking != null && !gathering) { gathering = true; handler.post(gather); }
        handler.post(() -> l.onStartGatherCallback(tracking == null ? START_TRACK_NO_TERMINAL : code, "gather"));
    }

    public void stopTrack(TrackParam p, OnTrackLifecycleListener l) {
        handler.removeCallbacks(gather);
        gathering = false;
        tracking = null;
        handler.post(() -> { l.onStopGatherCallback(STOP_GATHER_SUCCEED, "gather stopped"); l.onStopTrackCallback(STOP_TRACK_SUCCEED, "track service stopped"); });
    }

    private static void gather() {
        if (!gathering || tracking == null) return;
        synchronized (TERMINALS) {
            List<double[]> pts = POINTS.get(tracking.getTid());
            if (pts != null) pts.add(new double[]{System.currentTimeMillis(), Double.parseDouble(System.getProperty("app.lat", "30.2741")),
                    Double.parseDouble(System.getProperty("app.lng", "120.1551")), tracking.getTrackId()});
        }
        handler.postDelayed(gather, gatherSeconds * 1000L);
    }

    private void paramError(OnTrackListener l, String msg) { handler.post(() -> l.onParamErrorCallback(new ParamErrorResponse(msg))); }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        return AMapUtils.calculateLineDistance(new LatLng(lat1, lng1), new LatLng(lat2, lng2));
    }
}
