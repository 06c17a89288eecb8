// Stand-in for the AMap search SDK (it answers from AMap's servers): only the members this app calls.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {
    private final String instruction, orientation, road;
    private final float distance, duration;
    private final List<LatLonPoint> polyline;

    DriveStep(String instruction, String orientation, String road, float distance, float duration, List<LatLonPoint> polyline) {
        this.instruction = instruction; this.orientation = orientation; this.road = road;
        this.distance = distance; this.duration = duration; this.polyline = polyline;
    }

    public String getInstruction() { return instruction; }
    public String getOrientation() { return orientation; }
    public String getRoad() { return road; }
    public float getDistance() { return distance; }
    public float getDuration() { return duration; }
    public List<LatLonPoint> getPolyline() { return polyline; }
    /**
     * Always empty in this stub, while the SDK's DriveStep gives the step's main turn action.
     */
    public String getAction() { return ""; }
}
