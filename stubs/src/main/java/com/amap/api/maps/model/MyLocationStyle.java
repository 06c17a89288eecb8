// Stand-in for the AMap 3D map SDK (its map needs native code): only the members this app calls.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0, LOCATION_TYPE_LOCATE = 1, LOCATION_TYPE_FOLLOW = 2,
            LOCATION_TYPE_MAP_ROTATE = 3, LOCATION_TYPE_LOCATION_ROTATE = 4, LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;
    private int type = LOCATION_TYPE_LOCATION_ROTATE, strokeColor, fillColor;
    private long interval = 1000;
    private float strokeWidth = 1;
    private BitmapDescriptor icon;

    public MyLocationStyle myLocationType(int t) { type = t; return this; }
    public MyLocationStyle interval(long ms) { interval = ms; return this; }
    public MyLocationStyle strokeColor(int c) { strokeColor = c; return this; }
    public MyLocationStyle strokeWidth(float w) { strokeWidth = w; return this; }
    public MyLocationStyle radiusFillColor(int c) { fillColor = c; return this; }
    public MyLocationStyle myLocationIcon(BitmapDescriptor d) { icon = d; return this; }

    public int getMyLocationType() { return type; }
    public long getInterval() { return interval; }
    public int getStrokeColor() { return strokeColor; }
    public float getStrokeWidth() { return strokeWidth; }
    public int getRadiusFillColor() { return fillColor; }
    public BitmapDescriptor getMyLocationIcon() { return icon; }
}
