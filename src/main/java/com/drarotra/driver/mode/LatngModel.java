/*
 * Holder for one map marker's position and labels; setters store values unchanged and getters
 * return them.
 */
package com.drarotra.driver.mode;

/**
 * One station marker of the station map.
 */
public class LatngModel extends Mode {

    /**
     * Latitude and longitude are primitive doubles, so an unset marker sits at 0, 0 rather than
     * being null.
     */
    private double latitude;
    private double longitude;
    private String name;
    /**
     * Distance is kept as text, unlike the numeric distance of the list holders, so no unit
     * conversion or arithmetic happens here.
     */
    private String distance;
    private String address;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
