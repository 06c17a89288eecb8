/*
 * Car listing entry set through its default constructor and setters; unlike CarDTO it does not
 * implement Serializable. Every String getter returns "" for a null field, and the int id reads 0
 * when it was never set.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class EleCarDTO {
    private String battery_life;
    private String color_name;
    private String color_pic;
    /**
     * id is a primitive int, so an unset id and an id of 0 look the same.
     */
    private int id;
    private String original_price;
    /**
     * Prices stay Strings, and an absent price reads as "" rather than null, so parsing it must
     * handle the empty string.
     */
    private String price;
    private String pro_no;
    private String seats_num;
    private String small_pic;
    private String title;

    public String getBattery_life() {
        return battery_life == null ? "" :battery_life ;
    }

    public String getColor_name() {
        return color_name == null ? "" :color_name;
    }

    public String getColor_pic() {
        return color_pic == null ? "" : color_pic;
    }

    public int getId() {
        // Returns the raw int with no substitution.
        return id;
    }

    public String getOriginal_price() {
        return original_price == null ? "" :original_price;
    }

    public String getPrice() {
        return price == null ? "" :price;
    }

    public String getPro_no() {
        return pro_no == null ? "" :pro_no;
    }

    public String getSeats_num() {
        return seats_num == null ? "" :seats_num;
    }

    public String getSmall_pic() {
        return small_pic == null ? "" :small_pic;
    }

    public String getTitle() {
        return title == null ? "" :title;
    }

    public void setBattery_life(String battery_life) {
        this.battery_life = battery_life;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public void setColor_pic(String color_pic) {
        this.color_pic = color_pic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPro_no(String pro_no) {
        this.pro_no = pro_no;
    }

    public void setSeats_num(String seats_num) {
        this.seats_num = seats_num;
    }

    public void setSmall_pic(String small_pic) {
        this.small_pic = small_pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
