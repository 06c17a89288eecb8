// Stand-in for the AMap 3D map SDK (its map needs native code): only the members this app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** A camera change: a whole position, a new centre and/or zoom, or bounds to fit. */
public final class CameraUpdate {
    final CameraPosition position;
    final LatLng target;
    final Float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(CameraPosition position, LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.position = position; this.target = target; this.zoom = zoom; this.bounds = bounds; this.padding = padding;
    }

    CameraPosition apply(CameraPosition cur, int width, int height) {
        if (position != null) return position;
        if (bounds != null) {
            return new CameraPosition(bounds.getCenter(),
                    AMap.spanZoom(bounds.southwest, bounds.northeast, width - 2 * padding, height - 2 * padding), 0, 0);
        }
        return new CameraPosition(target != null ? target : cur.target, zoom != null ? AMap.clampZoom(zoom) : cur.zoom, cur.tilt, cur.bearing);
    }
}
