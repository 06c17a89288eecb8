// Stand-in for the AMap 3D map SDK (its map needs native code): only the members this app calls.
// The map keeps its camera, markers and lines in memory; MapView draws them and turns taps into
// the listener calls. "My location" comes from the system properties app.lat / app.lng.
package com.amap.api.maps;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap implements Marker.Owner {
    public interface OnMyLocationChangeListener { void onMyLocationChange(Location location); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface InfoWindowAdapter { View getInfoWindow(Marker marker); View getInfoContents(Marker marker); }
    public interface CancelableCallback { void onFinish(); void onCancel(); }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    OnMarkerClickListener markerClickListener;
    OnMapClickListener mapClickListener;
    OnInfoWindowClickListener infoWindowClickListener;
    InfoWindowAdapter infoWindowAdapter;
    private OnMyLocationChangeListener myLocationListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled, paused, destroyed, centred;
    Location myLocation;
    private final Runnable locate = this::reportMyLocation;

    AMap(MapView view) { this.view = view; }

    /**
     * Nothing in this stub reads these settings, so no zoom controls or location button are ever
     * drawn, unlike the real map, which shows them when enabled.
     */
    public UiSettings getUiSettings() { return uiSettings; }
    public CameraPosition getCameraPosition() { return camera; }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(this, options);
        markers.add(m);
        view.invalidate();
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(this, options);
        polylines.add(p);
        view.invalidate();
        return p;
    }

    /** Removes markers, lines and the info window; the my-location dot stays. */
    public void clear() {
        markers.clear();
        polylines.clear();
        view.showInfoWindow(null, null);
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, view.mapWidth(), view.mapHeight());
        view.invalidate();
    }

    public void animateCamera(CameraUpdate update) { animateCamera(update, 250, null); }

    /** The camera takes its new position at once; the callback hears onFinish when the duration has passed. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) handler.postDelayed(callback::onFinish, durationMs);
    }

    public float getZoomToSpanLevel(LatLng a, LatLng b) { return spanZoom(a, b, view.mapWidth(), view.mapHeight()); }

    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }
    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener l) { infoWindowClickListener = l; }
    public void setInfoWindowAdapter(InfoWindowAdapter a) { infoWindowAdapter = a; }
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) { myLocationListener = l; }
    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }
    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }
    public Location getMyLocation() { return myLocation; }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        handler.removeCallbacks(locate);
        if (enabled && !paused && !destroyed) handler.post(locate);
        if (!enabled) { myLocation = null; view.invalidate(); }
    }

    void setPaused(boolean p) {
        paused = p;
        handler.removeCallbacks(locate);
        if (!p && myLocationEnabled && !destroyed) handler.post(locate);
    }

    void destroy() { destroyed = true; handler.removeCallbacksAndMessages(null); }

    private void reportMyLocation() {
        Location l = new Location("lbs");
        l.setLatitude(Double.parseDouble(System.getProperty("app.lat", "30.2741")));
        l.setLongitude(Double.parseDouble(System.getProperty("app.lng", "120.1551")));
        // Accuracy is fixed at 30 m and the extras always report success, unlike the real map,
        // which passes on the measured accuracy and any location error.
        l.setAccuracy(30);
        l.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putInt("errorCode", 0);
        extras.putString("errorInfo", "success");
        extras.putInt("locationType", 1);
        l.setExtras(extras);
        myLocation = l;
        int type = myLocationStyle.getMyLocationType();
        LatLng p = new LatLng(l.getLatitude(), l.getLongitude());
        if ((type == MyLocationStyle.LOCATION_TYPE_LOCATE && !centred) || (type >= 2 && type <= 4)) {
            centred = true;
            camera = new CameraPosition(p, camera.zoom, camera.tilt, camera.bearing);
        }
        view.invalidate();
        if (myLocationListener != null) myLocationListener.onMyLocationChange(l);
        if (type > MyLocationStyle.LOCATION_TYPE_LOCATE && myLocationEnabled && !paused && !destroyed) {
            handler.postDelayed(locate, Math.max(1000, myLocationStyle.getInterval()));
        }
    }

    @Override public void showInfoWindow(Marker m) { view.showInfoWindow(m, this); }
    @Override public void hideInfoWindow(Marker m) { if (view.infoMarker == m) view.showInfoWindow(null, null); }
    @Override public void remove(Object o) {
        markers.remove(o);
        polylines.remove(o);
        if (view.infoMarker == o) view.showInfoWindow(null, null);
        view.invalidate();
    }
    @Override public void invalidate() { view.invalidate(); }

    // --- Web Mercator projection shared with MapView ---
    static double worldX(double lng, float zoom) { return (lng + 180) / 360 * 256 * Math.pow(2, zoom); }
    static double worldY(double lat, float zoom) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256 * Math.pow(2, zoom);
    }
    static float clampZoom(float z) { return Math.max(3, Math.min(20, z)); }

    /** The largest zoom at which both points fit in a width x height area. */
    static float spanZoom(LatLng a, LatLng b, int width, int height) {
        double dx = Math.abs(worldX(a.longitude, 0) - worldX(b.longitude, 0));
        double dy = Math.abs(worldY(a.latitude, 0) - worldY(b.latitude, 0));
        double z = Math.min(Math.log(Math.max(1, width) / Math.max(dx, 1e-9)), Math.log(Math.max(1, height) / Math.max(dy, 1e-9))) / Math.log(2);
        return clampZoom((float) z);
    }
}
