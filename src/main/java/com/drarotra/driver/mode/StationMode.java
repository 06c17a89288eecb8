/*
 * Holder for one station or shop result: an id plus seven display and position fields, each stored
 * and returned unchanged by its accessors.
 */
package com.drarotra.driver.mode;

/**
 * One station or car service shop of a search or list result, with its distance and position.
 */
public class StationMode extends Mode {

    /**
     * Id is a primitive int, so a result built without one carries 0.
     */
    private int id;
    private String name;
    /**
     * Numeric distance, reading 0.0 when unset.
     */
    private double distance;
    private String image;
    /**
     * Price is held as text, so it is shown as given and not summed or rounded here.
     */
    private String price;
    private String address;
    /**
     * Position as primitive doubles; a station with no coordinates set lies at 0, 0.
     */
    private double lat;
    private double lng;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getDistance() {
        return distance;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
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

    public void setId(int id) {
        this.id = id;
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

    public void setPrice(String price) {
        this.price = price;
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
