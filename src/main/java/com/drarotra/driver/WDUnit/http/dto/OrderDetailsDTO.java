/*
 * One lease order's detail: product title and price strings, an int day count, start and end time
 * strings, and the store position.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class OrderDetailsDTO {

    private String pro_title;
    private String pro_price;
    private int lease_days;
    private String lease_start_time;
    private String lease_end_time;
    /**
     * Latitude and longitude are floats here, while StoreDTO and StationDTO use doubles. A float
     * keeps only about seven significant digits, and widening it to double does not bring lost
     * digits back.
     */
    private float store_latitude;
    private float store_longitude;

    public String getPro_title() {
        return pro_title;
    }

    public String getPro_price() {
        return pro_price;
    }

    public int getLease_days() {
        return lease_days;
    }

    public String getLease_start_time() {
        return lease_start_time;
    }

    public String getLease_end_time() {
        return lease_end_time;
    }

    public float getStore_latitude() {
        return store_latitude;
    }

    public float getStore_longitude() {
        return store_longitude;
    }
}
