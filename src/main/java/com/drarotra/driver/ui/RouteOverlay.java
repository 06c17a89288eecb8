package com.drarotra.driver.ui;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: start and end markers, a marker at the start of each step
 * (the nodes) and the route line. Each part can be drawn again without doubling it.
 */
public class RouteOverlay {
    /**
     * Start, end and via points are converted to map coordinates once, in the constructor. Each
     * draw method first removes the objects it drew before, so addToMap and refreshOverlay redraw
     * everything, and removeFromMap clears the map so the overlay can be added again later. The
     * line colour and node marker visibility come from flags read at draw time, but visibility is
     * also pushed to markers that already exist.
     */
    private final AMap map;
    private final DrivePath path;
    private final LatLng start;
    private final LatLng end;
    /**
     * Stays empty when the constructor is given a null list.
     */
    private final List<LatLng> throughPoints = new ArrayList<>();
    /**
     * Start, via and end markers in that order; emptied by each redraw and by removeFromMap.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<Marker> nodeMarkers = new ArrayList<>();
    /**
     * Null before the first showRouteLine and after removeFromMap.
     */
    private Polyline routeLine;
    private boolean nodeIconVisible = true;
    private boolean colorfulLine = true;
    /**
     * Six dp as pixels, e.g. 15px at density 2.5; fixed for the life of the overlay.
     */
    private final float width;

    public RouteOverlay(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end) {
        this(context, map, path, start, end, null);
    }

    public RouteOverlay(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end,
                        List<LatLonPoint> throughPoints) {
        this.map = map;
        this.path = path;
        this.start = toLatLng(start);
        this.end = toLatLng(end);
        if (throughPoints != null) {
            for (LatLonPoint p : throughPoints) {
                this.throughPoints.add(toLatLng(p));
            }
        }
        width = 6 * context.getResources().getDisplayMetrics().density;
    }

    private static LatLng toLatLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    /**
     * Each step removes its own earlier objects first, so repeated calls never leave duplicates.
     */
    public void addToMap() {
        addStartEndMarkers();
        showNodeMarkers();
        showRouteLine();
    }

    public void refreshOverlay() {
        addToMap();
    }

    public void removeFromMap() {
        removeAll(markers);
        removeAll(nodeMarkers);
        if (routeLine != null) {
            routeLine.remove();
            routeLine = null;
        }
    }

    private static void removeAll(List<Marker> list) {
        for (Marker m : list) {
            m.remove();
        }
        list.clear();
    }

    public void addStartEndMarkers() {
        removeAll(markers);
        // Via markers go between start and end in the list, in the order they were given.
        markers.add(map.addMarker(new MarkerOptions().position(start).title("起点").icon(BitmapDescriptorFactory.defaultMarker())));
        for (LatLng p : throughPoints) {
            markers.add(map.addMarker(new MarkerOptions().position(p).title("途经点").icon(BitmapDescriptorFactory.defaultMarker())));
        }
        markers.add(map.addMarker(new MarkerOptions().position(end).title("终点").icon(BitmapDescriptorFactory.defaultMarker())));
    }

    public void showNodeMarkers() {
        removeAll(nodeMarkers);
        // One node marker per step with a non-empty polyline, at that step's first point; steps
        // without points get none.
        for (DriveStep step : path.getSteps()) {
            List<LatLonPoint> points = step.getPolyline();
            if (points != null && !points.isEmpty()) {
                nodeMarkers.add(map.addMarker(new MarkerOptions().position(toLatLng(points.get(0)))
                        .title(step.getRoad()).snippet(step.getInstruction()).visible(nodeIconVisible)));
            }
        }
    }

    public void showRouteLine() {
        // The old line is taken off the map before the new one is added.
        if (routeLine != null) {
            routeLine.remove();
        }
        PolylineOptions options = new PolylineOptions().add(start).width(width)
                .color(colorfulLine ? Color.rgb(0x2C, 0xCA, 0x6E) : Color.rgb(0x53, 0x7E, 0xDC));
        // The line runs start, then every point of the path's polyline, then end.
        for (LatLonPoint p : path.getPolyline()) {
            options.add(toLatLng(p));
        }
        routeLine = map.addPolyline(options.add(end));
    }

    /**
     * Draws the route line again in the current style.
     */
    public void setOverlayStyle() {
        showRouteLine();
    }

    public void setNodeIconVisibility(boolean visible) {
        // Stored as well as applied, so node markers drawn later follow the same setting.
        nodeIconVisible = visible;
        for (Marker m : nodeMarkers) {
            m.setVisible(visible);
        }
    }

    /**
     * The route carries no traffic data, so a colorful line is drawn in the free-flow green and a
     * plain one in blue.
     */
    public void setIsColorfulline(boolean colorful) {
        // Only stores the flag; the line changes colour on the next showRouteLine or
        // setOverlayStyle.
        colorfulLine = colorful;
    }

    public void zoomToSpan() {
        // The bounds cover start, end, every via point and every route point, with a 50-pixel
        // padding; moveCamera jumps without animation.
        LatLngBounds.Builder bounds = LatLngBounds.builder().include(start).include(end);
        for (LatLng p : throughPoints) {
            bounds.include(p);
        }
        for (LatLonPoint p : path.getPolyline()) {
            bounds.include(toLatLng(p));
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }
}
