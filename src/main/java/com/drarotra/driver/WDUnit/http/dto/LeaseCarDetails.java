/*
 * Full detail of one lease car, read from LeaseCarDetailsDTO.Detail.prod. It is Serializable, so
 * it can be handed on whole. The four list getters (prod_imgs, colors, insurance_commercial,
 * insurance_addition) never return null. Every string getter returns its field as is, and
 * prod_type is an int that reads 0 when absent.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LeaseCarDetails implements Serializable {

    private String pro_no;
    private String title;
    private String main_img;
    private List<String> prod_imgs;
    private int prod_type;
    private String battery_life;
    private String factory_gone;
    private String license_start_time;
    private String power_type;
    /**
     * colors is a list here, while AddLeaseCarRequest sends colors as a single text part.
     */
    private List<String> colors;
    private String kc_remark;
    private String seats_num;
    private String trunk_volume;
    private String insurance_paid_desc;
    /**
     * These two lists share their names with the insurance_commercial[] and insurance_addition[]
     * parts sent by AddLeaseCarRequest.
     */
    private List<String> insurance_commercial;
    private List<String> insurance_addition;
    private String description;
    private String price;
    /**
     * ya_price is a string like price, and both add requests send text parts with these same
     * names.
     */
    private String ya_price;
    private String remark;

    public String getPro_no() {
        return pro_no;
    }

    public String getTitle() {
        return title;
    }

    public String getMain_img() {
        return main_img;
    }

    public List<String> getProd_imgs() {
        // A null field gives a new empty ArrayList that is not kept, so changes made to it are
        // lost; a set list is returned live.
        return prod_imgs == null ? new ArrayList<String>() : prod_imgs;
    }

    public int getProd_type() {
        return prod_type;
    }

    public String getBattery_life() {
        return battery_life;
    }

    public String getFactory_gone() {
        return factory_gone;
    }

    public String getLicense_start_time() {
        return license_start_time;
    }

    public String getPower_type() {
        return power_type;
    }

    public List<String> getColors() {
        return colors == null ? new ArrayList<String>() : colors;
    }

    public String getKc_remark() {
        return kc_remark;
    }

    public String getSeats_num() {
        return seats_num;
    }

    public String getTrunk_volume() {
        return trunk_volume;
    }

    public String getInsurance_paid_desc() {
        return insurance_paid_desc;
    }

    public List<String> getInsurance_commercial() {
        return insurance_commercial == null ? new ArrayList<String>() : insurance_commercial;
    }

    public List<String> getInsurance_addition() {
        return insurance_addition == null ? new ArrayList<String>() : insurance_addition;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getYa_price() {
        return ya_price;
    }

    public String getRemark() {
        return remark;
    }
}
