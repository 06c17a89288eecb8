// Stand-in for the AMap 3D map SDK (its map needs native code): only the members this app calls.
package com.amap.api.maps.model;

/** A marker the map keeps in memory; the owner is told when it must redraw or show its info window. */
public final class Marker {
    public interface Owner { void showInfoWindow(Marker m); void hideInfoWindow(Marker m); void remove(Object o); void invalidate(); }

    private final Owner owner;
    private LatLng position;
    private String title, snippet;
    private final BitmapDescriptor icon;
    private boolean visible;

    public Marker(Owner owner, MarkerOptions o) {
        this.owner = owner; position = o.position; title = o.title; snippet = o.snippet; icon = o.icon; visible = o.visible;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng p) { position = p; owner.invalidate(); }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public BitmapDescriptor getIcon() { return icon; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; owner.invalidate(); }
    public void showInfoWindow() { owner.showInfoWindow(this); }
    public void hideInfoWindow() { owner.hideInfoWindow(this); }
    public void remove() { owner.remove(this); }
}
