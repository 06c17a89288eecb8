/*
 * Serializable description of one car type entry, filled through the default constructor and the
 * setters. Only four getters replace a null field with an empty string: economic type, factory,
 * power type and small picture. The others return the stored value, so title, price, pro_no,
 * seats_num and the colour fields can be null and need checking before use. ya_price is a
 * primitive float and defaults to 0.0.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.io.Serializable;

public class CarTypeDTO implements Serializable {

    private String battery_life;
    private String color_name;
    private String color_pic;
    private String economic_type;
    private String factory;
    private String original_price;
    private String power_type;
    private String price;
    private String pro_no;
    private String seats_num;
    private String small_pic;
    private String title;
    private float ya_price;

    public String getBattery_life() {
        // Returns the raw field, so the result is null when the value was never set.
        return battery_life;
    }

    public String getColor_name() {
        return color_name;
    }

    public String getColor_pic() {
        return color_pic;
    }

    public String getEconomic_type() {
        // Null maps to "" here, unlike the battery and colour getters above.
        return economic_type == null ? "" : economic_type;
    }

    public String getFactory() {
        return factory == null ? "" : factory;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getPower_type() {
        return power_type == null ? "" : power_type;
    }

    public String getPrice() {
        // The price stays a String and may be null, so check for null before parsing it.
        return price;
    }

    public String getPro_no() {
        return pro_no;
    }

    public String getSeats_num() {
        return seats_num;
    }

    public String getSmall_pic() {
        // This is one of only four null-safe getters in the class.
        return small_pic == null ? "" : small_pic;
    }

    public String getTitle() {
        return title;
    }

    public float getYa_price() {
        return ya_price;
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

    public void setEconomic_type(String economic_type) {
        this.economic_type = economic_type;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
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

    public void setSmall_pic(String small_pic) {
        this.small_pic = small_pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYa_price(float ya_price) {
        this.ya_price = ya_price;
    }
}
