package com.drarotra.driver.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.drarotra.driver.mode.LatngModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One marker per point, in list order, so a marker's index is its point's index.
 */
public class MarkerAdapter {
    private final AMap map;
    private final List<LatngModel> points;
    private final List<Marker> markers = new ArrayList<>();

    public MarkerAdapter(AMap map, List<LatngModel> points) {
        this.map = map;
        this.points = points;
    }

    public void addMarkers() {
        for (LatngModel p : points) {
            markers.add(map.addMarker(new MarkerOptions().position(new LatLng(p.getLatitude(), p.getLongitude()))
                    .title(p.getName()).snippet(p.getAddress()).icon(BitmapDescriptorFactory.defaultMarker())));
        }
    }

    /**
     * -1 for a marker this adapter did not add.
     */
    public int indexOf(Marker marker) {
        return markers.indexOf(marker);
    }
}
