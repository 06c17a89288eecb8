/*
 * Holds one passenger's trip data: start and end addresses with their latitude and longitude, the
 * driver-to-user distance, the passenger's nickname, mobile number and avatar, and the order id.
 * It extends Mode, so it is Serializable, and every field is a String.
 */
package com.drarotra.driver.mode;

/**
 * 代驾端-乘客信息
 */

public class PassengerInfo extends Mode{

    private String end_address;
    private String start_address;
    /**
     * Coordinates are text, so map or distance code must parse them, e.g.
     * Double.parseDouble(start_lat), which throws NumberFormatException on malformed text and
     * NullPointerException when the value is unset.
     */
    private String end_lng;
    /**
     * Also text; any unit or formatting comes from whoever sets it.
     */
    private String driver_to_user_distance;
    private String nick_name;
    private String user_mobile;
    private String start_lat;
    private String end_lat;
    /**
     * A String id, unlike the int order_id in ConfirmOrderMode.ProMsgBean.
     */
    private String order_id;
    private String start_lng;
    private String avatar_src;

    public String getEnd_address() {
        return end_address;
    }

    public String getStart_address() {
        return start_address;
    }

    public String getEnd_lng() {
        return end_lng;
    }

    public String getDriver_to_user_distance() {
        return driver_to_user_distance;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public String getStart_lat() {
        return start_lat;
    }

    public String getEnd_lat() {
        return end_lat;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getStart_lng() {
        return start_lng;
    }

    public String getAvatar_src() {
        return avatar_src;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public void setEnd_lng(String end_lng) {
        this.end_lng = end_lng;
    }

    public void setDriver_to_user_distance(String driver_to_user_distance) {
        this.driver_to_user_distance = driver_to_user_distance;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public void setStart_lat(String start_lat) {
        this.start_lat = start_lat;
    }

    public void setEnd_lat(String end_lat) {
        this.end_lat = end_lat;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setStart_lng(String start_lng) {
        this.start_lng = start_lng;
    }

    public void setAvatar_src(String avatar_src) {
        this.avatar_src = avatar_src;
    }
}
