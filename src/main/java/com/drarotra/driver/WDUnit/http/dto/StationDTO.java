/*
 * One station with id, name, image, address, a price string, a distince value, free and total
 * counts, and a position.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class StationDTO {

    private int id;
    private String name;
    private String image;
    private String address;
    private String price;
    private double distince;
    /**
     * free_count and total_count are separate ints, and nothing here keeps free_count at or below
     * total_count. Both read 0 when absent.
     */
    private int free_count;
    private int total_count;
    /**
     * Latitude and longitude are doubles here, unlike the floats in OrderDetailsDTO.
     */
    private double latitude;
    private double longitude;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getAddress() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    public double getDistince() {
        return distince;
    }

    public int getFree_count() {
        return free_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
