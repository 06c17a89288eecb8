// Stand-in for the AMap search SDK (it answers from AMap's servers): only the members this app calls.
// A drive route is computed, not fetched: straight segments from the start through the passed-by
// points to the end, each one step, with haversine length and a duration at an assumed 30 km/h.
// The taxi fare follows Hangzhou's meter: 13 yuan for 3 km, 2.5 yuan/km to 10 km, 3.75 yuan/km on.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouteSearch {
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);
        void onDriveRouteSearched(DriveRouteResult result, int rCode);
        void onWalkRouteSearched(WalkRouteResult result, int rCode);
        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) { this.from = from; this.to = to; }

        public LatLonPoint getFrom() { return from; }
        public LatLonPoint getTo() { return to; }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedBy;

        /**
         * The avoid polygons and avoid road are dropped, and the mode is only stored, so every
         * route is the same straight-line chain; the SDK's planner steers around the given areas
         * and road and plans by the chosen strategy.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo; this.mode = mode; this.passedBy = passedByPoints;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
        public int getMode() { return mode; }
        public List<LatLonPoint> getPassedByPoints() { return passedBy; }
    }

    static final double SPEED_MPS = 30 / 3.6;
    private static final String[] DIRS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {}

    public void setRouteSearchListener(OnRouteSearchListener l) { listener = l; }

    public void calculateDriveRouteAsyn(final DriveRouteQuery q) {
        final OnRouteSearchListener l = listener;
        final DriveRouteResult result = q == null || q.fromAndTo == null || q.fromAndTo.from == null || q.fromAndTo.to == null
                ? null : route(q);
        StandInPlaces.deliver(() -> {
            if (l != null) l.onDriveRouteSearched(result, result == null ? StandInPlaces.INVALID_PARAMETER : StandInPlaces.OK);
        });
    }

    private static DriveRouteResult route(DriveRouteQuery q) {
        List<LatLonPoint> pts = new ArrayList<>();
        pts.add(q.fromAndTo.from);
        if (q.passedBy != null) pts.addAll(q.passedBy);
        pts.add(q.fromAndTo.to);
        List<DriveStep> steps = new ArrayList<>();
        double total = 0;
        for (int i = 1; i < pts.size(); i++) {
            LatLonPoint a = pts.get(i - 1), b = pts.get(i);
            double d = StandInPlaces.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
            double y = Math.sin(Math.toRadians(b.getLongitude() - a.getLongitude())) * Math.cos(Math.toRadians(b.getLatitude()));
            double x = Math.cos(Math.toRadians(a.getLatitude())) * Math.sin(Math.toRadians(b.getLatitude()))
                    - Math.sin(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude())) * Math.cos(Math.toRadians(b.getLongitude() - a.getLongitude()));
            String dir = DIRS[(int) Math.round(((Math.toDegrees(Math.atan2(y, x)) + 360) % 360) / 45) % 8];
            steps.add(new DriveStep("向" + dir + "行驶" + Math.round(d) + "米", dir, "", (float) d, (float) (d / SPEED_MPS), Arrays.asList(a, b)));
            total += d;
        }
        List<DrivePath> paths = new ArrayList<>();
        // The strategy text is fixed whatever mode the query asked for, while the SDK reports the
        // strategy of the path it planned.
        paths.add(new DrivePath(steps, (float) total, Math.round(total / SPEED_MPS), "速度最快"));
        double km = total / 1000;
        double fare = 13 + 2.5 * Math.max(0, Math.min(km, 10) - 3) + 3.75 * Math.max(0, km - 10);
        return new DriveRouteResult(q, paths, (float) (Math.round(fare * 10) / 10.0));
    }
}
