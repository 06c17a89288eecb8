/*
 * One lease car row, as held in RecommendCarListDTO. All seven fields are strings, including both
 * prices, so any sum, comparison or sort needs parsing first. A missing field reads as null.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class LeaseCarDTO {

    private String pro_no;
    private String title;
    private String small_pic;
    private String price;
    private String original_price;
    private String battery_life;
    private String seats_num;

    public String getPro_no() {
        return pro_no;
    }

    public String getTitle() {
        return title;
    }

    public String getSmall_pic() {
        return small_pic;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getBattery_life() {
        return battery_life;
    }

    public String getSeats_num() {
        return seats_num;
    }
}
