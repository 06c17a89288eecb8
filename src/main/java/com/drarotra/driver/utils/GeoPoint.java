package com.drarotra.driver.utils;

/**
 * A position in degrees; longitude comes first.
 */
public class GeoPoint {
    public final double longitude;
    public final double latitude;

    public GeoPoint(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
