/*
 * A short car entry, as held in EleCarDetailsDTO.fav: an int id plus pro_no, title and small_pic.
 * It is Serializable so it travels with that object, and id reads 0 when absent.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.io.Serializable;

public class RecommendCar implements Serializable {

    private int id;
    private String pro_no;
    private String title;
    private String small_pic;

    public int getId() {
        return id;
    }

    public String getPro_no() {
        return pro_no;
    }

    public String getTitle() {
        return title;
    }

    public String getSmall_pic() {
        return small_pic;
    }
}
