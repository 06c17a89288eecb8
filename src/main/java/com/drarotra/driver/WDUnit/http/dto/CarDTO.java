/*
 * Serializable value object for one car listing, with eleven text fields and a float ya_price. The
 * constructor sets every field at once. Each String getter turns a null field into an empty
 * string, so callers can show or compare values without null checks. The setters store whatever
 * they get, null included, and the getters apply that substitution again on read.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.io.Serializable;

public class CarDTO implements Serializable{
    /**
     * Number-like values such as id, price and seats_num are kept as Strings, so any arithmetic
     * needs the caller to parse them first.
     */
    private String id;
    private String title;
    private String price;
    private String original_pricel;
    private String pic;
    private String pro_no;
    private String factory;
    private String economic_type;
    private String power_type;
    private String seats_num;
    private String battery_life;
    /**
     * This is a primitive float, so it reads 0.0 when never set rather than null.
     */
    private float ya_price;

    /**
     * Eleven of the twelve parameters are Strings in a fixed order, so swapping two still
     * compiles; follow the field order declared above.
     */
    public CarDTO(String id, String title, String price, String original_pricel, String pic, String pro_no, String factory, String economic_type, String power_type, String seats_num, String battery_life, float ya_price) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.original_pricel = original_pricel;
        this.pic = pic;
        this.pro_no = pro_no;
        this.factory = factory;
        this.economic_type = economic_type;
        this.power_type = power_type;
        this.seats_num = seats_num;
        this.battery_life = battery_life;
        this.ya_price = ya_price;
    }

    public String getBattery_life() {
        // Every String getter here works this way: a null field yields "" and never null, even
        // after a setter stored null.
        return battery_life == null ? "" : battery_life;
    }

    public String getEconomic_type() {
        return economic_type == null ? "" : economic_type;
    }

    public String getFactory() {
        return factory == null ? "" : factory;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getOriginal_pricel() {
        return original_pricel == null ? "" : original_pricel;
    }

    public String getPic() {
        return pic == null ? "" : pic;
    }

    public String getPower_type() {
        return power_type == null ? "" : power_type;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getPro_no() {
        return pro_no == null ? "" : pro_no;
    }

    public String getSeats_num() {
        return seats_num == null ? "" : seats_num;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public float getYa_price() {
        return ya_price;
    }

    public void setBattery_life(String battery_life) {
        this.battery_life = battery_life;
    }

    public void setEconomic_type(String economic_type) {
        this.economic_type = economic_type;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginal_pricel(String original_pricel) {
        this.original_pricel = original_pricel;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPower_type(String power_type) {
        this.power_type = power_type;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYa_price(float ya_price) {
        this.ya_price = ya_price;
    }
}
