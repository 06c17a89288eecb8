// Stand-in for the AMap search SDK (it answers from AMap's servers): only the members this app calls.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DrivePath {
    private final List<DriveStep> steps;
    private final float distance;
    private final long duration;
    private final String strategy;

    DrivePath(List<DriveStep> steps, float distance, long duration, String strategy) {
        this.steps = steps; this.distance = distance; this.duration = duration; this.strategy = strategy;
    }

    public List<DriveStep> getSteps() { return steps; }
    /** Metres. */
    public float getDistance() { return distance; }
    /** Seconds. */
    public long getDuration() { return duration; }
    public String getStrategy() { return strategy; }
    /**
     * Always 0 in this stub, while the SDK's DrivePath reports the route's toll cost from AMap's
     * answer.
     */
    public float getTolls() { return 0; }

    public List<LatLonPoint> getPolyline() {
        List<LatLonPoint> all = new ArrayList<>();
        for (DriveStep s : steps) for (LatLonPoint p : s.getPolyline()) if (all.isEmpty() || !all.get(all.size() - 1).equals(p)) all.add(p);
        return all;
    }
}
