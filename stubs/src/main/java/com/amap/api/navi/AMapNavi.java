// Stand-in for the AMap navigation SDK 5.x-6.x (not served; needs native code): only the members this app calls.
// The engine reports init to its listeners once ready (and to later ones on joining), plans a route as straight segments
// (start, way points, end), and while navigating checks each second whether the device position
// (app.lat / app.lng; for emulated navigation, the distance driven at the emulator speed) has
// reached the end, then reports arrival.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    public static final int ERROR_STARTPOINT = 3, ERROR_ENDPOINT = 6;
    private static AMapNavi instance;
    private static AMapNaviView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private List<NaviLatLng> route;
    private double routeLength;
    private int routeId = 11, naviType, emulatorSpeed = 60;
    private long naviStart;
    private boolean useInnerVoice, inited;
    private final Runnable tick = this::tick;

    private AMapNavi() {
        handler.post(() -> { inited = true; for (AMapNaviListener l : snapshot()) l.onInitNaviSuccess(); });
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    static void attach(AMapNaviView v) { view = v; }
    static void detach(AMapNaviView v) { if (view == v) view = null; }
    private static void status(String s) { if (view != null) view.status.setText(s); }

    /** A listener added after the engine is ready hears onInitNaviSuccess too. */
    public void addAMapNaviListener(AMapNaviListener l) {
        if (l == null || listeners.contains(l)) return;
        listeners.add(l);
        if (inited) handler.post(() -> { if (listeners.contains(l)) l.onInitNaviSuccess(); });
    }
    public void removeAMapNaviListener(AMapNaviListener l) { listeners.remove(l); }
    private List<AMapNaviListener> snapshot() { return new ArrayList<>(listeners); }

    public void setEmulatorNaviSpeed(int kmh) { emulatorSpeed = kmh; }
    public void setUseInnerVoice(boolean b) { useInnerVoice = b; }
    public boolean getIsUseInnerVoice() { return useInnerVoice; }

    /** The stand-in's own strategy number: one bit per preference, in argument order. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost, boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0) | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    /** An empty start list means the device position (app.lat / app.lng). */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        final int error = to == null || to.isEmpty() || to.get(to.size() - 1) == null ? ERROR_ENDPOINT
                : from != null && !from.isEmpty() && from.get(0) == null ? ERROR_STARTPOINT : 0;
        if (error != 0) {
            handler.post(() -> { for (AMapNaviListener l : snapshot()) l.onCalculateRouteFailure(error); });
            return false;
        }
        List<NaviLatLng> pts = new ArrayList<>();
        pts.add(from == null || from.isEmpty() ? device() : from.get(0));
        if (wayPoints != null) for (NaviLatLng p : wayPoints) if (p != null) pts.add(p);
        pts.add(to.get(to.size() - 1));
        double len = 0;
        for (int i = 1; i < pts.size(); i++) len += metres(pts.get(i - 1), pts.get(i));
        route = pts;
        routeLength = len;
        final int[] ids = {++routeId};
        status(String.format("路线规划成功：%.1f公里", len / 1000));
        handler.post(() -> { for (AMapNaviListener l : snapshot()) l.onCalculateRouteSuccess(ids); });
        return true;
    }

    public boolean startNavi(int type) {
        if (route == null) return false;
        naviType = type;
        naviStart = System.currentTimeMillis();
        status("导航中");
        handler.removeCallbacks(tick);
        handler.post(() -> { for (AMapNaviListener l : snapshot()) l.onStartNavi(type); });
        handler.postDelayed(tick, 1000);
        return true;
    }

    private void tick() {
        NaviLatLng end = route.get(route.size() - 1);
        boolean arrived = naviType == NaviType.EMULATOR
                ? (System.currentTimeMillis() - naviStart) / 1000.0 * emulatorSpeed / 3.6 >= routeLength
                : metres(device(), end) <= 50;
        if (!arrived) { handler.postDelayed(tick, 1000); return; }
        status("已到达目的地");
        for (AMapNaviListener l : snapshot()) {
            l.onArriveDestination();
            if (naviType == NaviType.EMULATOR) l.onEndEmulatorNavi();
        }
    }

    public void stopNavi() { handler.removeCallbacks(tick); }

    public synchronized void destroy() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        if (instance == this) instance = null;
    }

    private static NaviLatLng device() {
        return new NaviLatLng(Double.parseDouble(System.getProperty("app.lat", "30.2741")), Double.parseDouble(System.getProperty("app.lng", "120.1551")));
    }

    private static double metres(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }
}
