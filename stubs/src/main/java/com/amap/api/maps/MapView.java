// Stand-in for the AMap 3D map SDK (its map needs native code): only the members this app calls.
// A plain renderer: draws the map's lines, markers and my-location dot over a blank ground,
// shows info windows, and turns taps into marker / map clicks.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

public class MapView extends FrameLayout {
    private AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Marker infoMarker;
    private View infoView;
    private float downX, downY;

    public MapView(Context context) { this(context, null); }
    public MapView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setClickable(true);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    public void onCreate(Bundle state) {
        if (state != null && state.containsKey("amap.zoom")) {
            getMap().camera = new CameraPosition(new LatLng(state.getDouble("amap.lat"), state.getDouble("amap.lng")),
                    state.getFloat("amap.zoom"), 0, 0);
        }
    }

    public void onSaveInstanceState(Bundle out) {
        CameraPosition c = getMap().camera;
        out.putDouble("amap.lat", c.target.latitude);
        out.putDouble("amap.lng", c.target.longitude);
        out.putFloat("amap.zoom", c.zoom);
    }

    public void onResume() { getMap().setPaused(false); }
    public void onPause() { getMap().setPaused(true); }
    public void onDestroy() { getMap().destroy(); }

    int mapWidth() { return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels; }
    int mapHeight() { return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels; }

    /** Screen position of a point under the current camera. */
    public float[] toScreen(LatLng p) {
        CameraPosition c = getMap().camera;
        return new float[]{(float) (mapWidth() / 2.0 + AMap.worldX(p.longitude, c.zoom) - AMap.worldX(c.target.longitude, c.zoom)),
                (float) (mapHeight() / 2.0 + AMap.worldY(p.latitude, c.zoom) - AMap.worldY(c.target.latitude, c.zoom))};
    }

    /** The point under a screen position (inverse Web Mercator). */
    public LatLng fromScreen(float x, float y) {
        CameraPosition c = getMap().camera;
        double scale = 256 * Math.pow(2, c.zoom);
        double wx = AMap.worldX(c.target.longitude, c.zoom) + x - mapWidth() / 2.0;
        double wy = AMap.worldY(c.target.latitude, c.zoom) + y - mapHeight() / 2.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / scale))));
        return new LatLng(lat, wx / scale * 360 - 180);
    }

    /**
     * Tilt and bearing are ignored when drawing, and no map tiles are drawn, unlike the real map,
     * which renders a tilted, rotated base map.
     */
    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        AMap m = getMap();
        canvas.drawColor(Color.rgb(242, 239, 233));
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline l : m.polylines) {
            if (!l.isVisible()) continue;
            paint.setColor(l.getColor());
            paint.setStrokeWidth(l.getWidth());
            float[] prev = null;
            for (LatLng p : l.getPoints()) {
                float[] s = toScreen(p);
                if (prev != null) canvas.drawLine(prev[0], prev[1], s[0], s[1], paint);
                prev = s;
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker mk : m.markers) {
            if (!mk.isVisible() || mk.getPosition() == null) continue;
            float[] s = toScreen(mk.getPosition());
            Bitmap b = mk.getIcon() == null ? null : mk.getIcon().getBitmap(getContext());
            if (b != null) canvas.drawBitmap(b, s[0] - b.getWidth() / 2f, s[1] - b.getHeight(), paint);
            else { paint.setColor(Color.RED); canvas.drawCircle(s[0], s[1] - 20, 12, paint); }
        }
        if (m.myLocation != null) {
            float[] s = toScreen(new LatLng(m.myLocation.getLatitude(), m.myLocation.getLongitude()));
            paint.setColor(Color.rgb(30, 120, 255));
            canvas.drawCircle(s[0], s[1], 10, paint);
        }
    }

    /**
     * Only taps are handled: drags and pinches neither pan nor zoom the camera, unlike the real
     * map, which moves the camera on these gestures.
     */
    @Override public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) { downX = e.getX(); downY = e.getY(); return true; }
        if (e.getAction() == MotionEvent.ACTION_UP && Math.abs(e.getX() - downX) < 20 && Math.abs(e.getY() - downY) < 20) {
            tap(e.getX(), e.getY());
            performClick();
            return true;
        }
        return super.onTouchEvent(e);
    }

    /** A tap on a marker (topmost first) goes to the marker listener, otherwise to the map listener. */
    void tap(float x, float y) {
        AMap m = getMap();
        for (int i = m.markers.size() - 1; i >= 0; i--) {
            Marker mk = m.markers.get(i);
            if (!mk.isVisible() || mk.getPosition() == null) continue;
            float[] s = toScreen(mk.getPosition());
            Bitmap b = mk.getIcon() == null ? null : mk.getIcon().getBitmap(getContext());
            float hw = b != null ? b.getWidth() / 2f : 24, h = b != null ? b.getHeight() : 48;
            if (x >= s[0] - hw && x <= s[0] + hw && y >= s[1] - h && y <= s[1] + 8) {
                if (m.markerClickListener == null || !m.markerClickListener.onMarkerClick(mk)) {
                    m.moveCamera(CameraUpdateFactory.newLatLng(mk.getPosition()));
                    mk.showInfoWindow();
                }
                return;
            }
        }
        showInfoWindow(null, null);
        if (m.mapClickListener != null) m.mapClickListener.onMapClick(fromScreen(x, y));
    }

    /** Shows the marker's info window above it (from the adapter, or its title and snippet); null hides it. */
    void showInfoWindow(Marker mk, AMap m) {
        if (infoView != null) removeView(infoView);
        infoView = null;
        infoMarker = null;
        if (mk == null) return;
        View v = m.infoWindowAdapter == null ? null : m.infoWindowAdapter.getInfoWindow(mk);
        if (v == null && m.infoWindowAdapter != null) v = m.infoWindowAdapter.getInfoContents(mk);
        if (v == null && (mk.getTitle() != null || mk.getSnippet() != null)) {
            TextView t = new TextView(getContext());
            t.setBackgroundColor(Color.WHITE);
            t.setPadding(16, 8, 16, 8);
            t.setText(mk.getSnippet() == null ? mk.getTitle() : (mk.getTitle() == null ? "" : mk.getTitle() + "\n") + mk.getSnippet());
            v = t;
        }
        if (v == null) return;
        v.setOnClickListener(x -> { if (m.infoWindowClickListener != null) m.infoWindowClickListener.onInfoWindowClick(mk); });
        v.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        float[] s = toScreen(mk.getPosition());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = Math.max(0, (int) (s[0] - v.getMeasuredWidth() / 2f));
        lp.topMargin = Math.max(0, (int) (s[1] - 48 - v.getMeasuredHeight()));
        infoView = v;
        infoMarker = mk;
        addView(v, lp);
    }
}
