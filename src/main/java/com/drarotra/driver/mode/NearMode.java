/*
 * Holder for one recently used station; all seven fields have a plain getter and setter that store
 * or return values unchanged.
 */
package com.drarotra.driver.mode;

/**
 * One recently used station with its distance and position.
 */
public class NearMode extends Mode {

    private String name;
    /**
     * Distance is a double, so callers can compare or format it; unset it reads 0.0.
     */
    private double distance;
    private String image;
    /**
     * Time of use as text, with no parsing here.
     */
    private String addtime;
    private String address;
    /**
     * Position as separate primitive doubles; an entry never given coordinates reads 0, 0.
     */
    private double lat;
    private double lng;

    public String getName() {
        return name;
    }

    public double getDistance() {
        return distance;
    }

    public String getImage() {
        return image;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
