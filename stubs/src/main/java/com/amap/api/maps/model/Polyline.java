// Stand-in for the AMap 3D map SDK (its map needs native code): only the members this app calls.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final Marker.Owner owner;
    private final List<LatLng> points;
    private final float width;
    private final int color;
    private boolean visible;

    public Polyline(Marker.Owner owner, PolylineOptions o) {
        this.owner = owner; points = new ArrayList<>(o.points); width = o.width; color = o.color; visible = o.visible;
    }

    public List<LatLng> getPoints() { return points; }
    public float getWidth() { return width; }
    public int getColor() { return color; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; owner.invalidate(); }
    public void remove() { owner.remove(this); }
}
