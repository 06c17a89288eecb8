/*
 * A store with id, name, image, tel, address and a double position. It is Serializable, so it
 * travels inside EleCarDetailsDTO.store_msg and LeaseCarDetailsDTO.Detail.store. id and both
 * coordinates read 0 when absent.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.io.Serializable;

public class StoreDTO implements Serializable {

    private int id;
    private String store_name;
    private String store_img;
    private String tel;
    private String address;
    private double latitude;
    private double longitude;

    public int getId() {
        return id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_img() {
        return store_img;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
