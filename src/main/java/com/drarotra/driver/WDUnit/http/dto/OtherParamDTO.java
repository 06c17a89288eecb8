/*
 * Bundles twenty-four string values for a car. Some fields have one- to three-letter names (l, w,
 * h, qg and the like), and the rest have longer names. Every value comes in through the single
 * constructor, and there are no setters, so an object is fixed once it is built. It is
 * Serializable, so it can be handed on whole.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.io.Serializable;

public class OtherParamDTO implements Serializable {

    private String l;
    private String w;
    private String h;
    /**
     * factory, car_level, the four battery_* fields, min_clearance and car_weight share their
     * names with text parts sent by AddMallCarRequest. maxSpeed is camelCase, where that request
     * sends max_speed.
     */
    private String maxSpeed;
    private String qg;
    private String bqg;
    private String wb;
    private String fg;
    private String tr;
    private String bs;
    private String sn;
    private String vlc;
    private String gp;
    private String cs;
    private String sm;
    private String ai;
    private String factory;
    private String car_level;
    private String battery_life;
    private String battery_kc_time;
    private String battery_mc_time;
    private String battery_max_power;
    private String min_clearance;
    private String car_weight;

    /**
     * All twenty-four parameters are String and are assigned by position. Swapping two arguments
     * at a call site still compiles and stores each value under the other field, so each call must
     * follow this exact order. Null is accepted for any parameter, stored as is and returned
     * unchanged by its getter.
     */
    public OtherParamDTO(String l, String w, String h, String maxSpeed, String qg, String bqg, String wb, String fg, String tr, String bs, String sn, String vlc, String gp, String cs, String sm, String ai, String factory, String car_level, String battery_life, String battery_kc_time, String battery_mc_time, String battery_max_power, String min_clearance, String car_weight) {
        this.l = l;
        this.w = w;
        this.h = h;
        this.maxSpeed = maxSpeed;
        this.qg = qg;
        this.bqg = bqg;
        this.wb = wb;
        this.fg = fg;
        this.tr = tr;
        this.bs = bs;
        this.sn = sn;
        this.vlc = vlc;
        this.gp = gp;
        this.cs = cs;
        this.sm = sm;
        this.ai = ai;
        this.factory = factory;
        this.car_level = car_level;
        this.battery_life = battery_life;
        this.battery_kc_time = battery_kc_time;
        this.battery_mc_time = battery_mc_time;
        this.battery_max_power = battery_max_power;
        this.min_clearance = min_clearance;
        this.car_weight = car_weight;
    }

    public String getL() {
        return l;
    }

    public String getW() {
        return w;
    }

    public String getH() {
        return h;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getQg() {
        return qg;
    }

    public String getBqg() {
        return bqg;
    }

    public String getWb() {
        return wb;
    }

    public String getFg() {
        return fg;
    }

    public String getTr() {
        return tr;
    }

    public String getBs() {
        return bs;
    }

    public String getSn() {
        return sn;
    }

    public String getVlc() {
        return vlc;
    }

    public String getGp() {
        return gp;
    }

    public String getCs() {
        return cs;
    }

    public String getSm() {
        return sm;
    }

    public String getAi() {
        return ai;
    }

    public String getFactory() {
        return factory;
    }

    public String getCar_level() {
        return car_level;
    }

    public String getBattery_life() {
        return battery_life;
    }

    public String getBattery_kc_time() {
        return battery_kc_time;
    }

    public String getBattery_mc_time() {
        return battery_mc_time;
    }

    public String getBattery_max_power() {
        return battery_max_power;
    }

    public String getMin_clearance() {
        return min_clearance;
    }

    public String getCar_weight() {
        return car_weight;
    }
}
