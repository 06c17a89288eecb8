// Stand-in for the AMap 3D map SDK (its map needs native code): only the members this app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(CameraPosition p) { return new CameraUpdate(p, null, null, null, 0); }
    public static CameraUpdate newLatLng(LatLng p) { return new CameraUpdate(null, p, null, null, 0); }
    public static CameraUpdate newLatLngZoom(LatLng p, float zoom) { return new CameraUpdate(null, p, zoom, null, 0); }
    public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate(null, null, zoom, null, 0); }
    public static CameraUpdate newLatLngBounds(LatLngBounds b, int padding) { return new CameraUpdate(null, null, null, b, padding); }
}
