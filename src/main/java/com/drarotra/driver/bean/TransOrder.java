/*
 * Carries one transport order as a plain holder of string fields. Each field has a getter and
 * setter that store or return the value unchanged, with no parsing or checks. Numeric and time
 * values such as money, mile, start mileage and the created and appointment times are all kept as
 * text. The class extends Mode, so an instance can be passed wherever a Mode is expected.
 */
package com.drarotra.driver.bean;

import com.drarotra.driver.mode.Mode;

public class TransOrder extends Mode {

    /**
     * Field names use the same snake_case spelling as their accessors, for example
     * getReceive_location. When renaming one, keep the field, getter and setter in step.
     */
    private String receive_location;

    /**
     * Sender and receiver data come in parallel sets: point, point_info, location, name and mobile
     * for each end.
     */
    private String send_point;

    private String receive_point;
    private String receive_point_info;
    /**
     * is_carry is a String, not a boolean, so callers compare its text rather than test it
     * directly. It stays null until set.
     */
    private String is_carry;
    private String receiver;
    private String receiver_mobile;
    /**
     * status is also text, so any check against numeric codes has to be done on the string or
     * after parsing it.
     */
    private String status;
    /**
     * id and order_no are separate fields, and setting one does not change the other.
     */
    private String id;
    private String send_point_info;
    private String created_at;
    private String send_location;
    private String user_nick_name;
    private String user_avatar_src;

    private String note;
    private String sender;
    private String sender_mobile;
    private String car_type;
    /**
     * money, mile, start_mileage and start_mileage_cost are strings. Any fare arithmetic must
     * parse them first and handle null or non-numeric text, which would make Double.parseDouble
     * throw NullPointerException or NumberFormatException.
     */
    private String money;
    private String mile;
    private String start_mileage;
    private String start_mileage_cost;
    private String order_no;
    /**
     * appoint_at is a String here, while TransOrderListBean.ListBean holds it as Object. Copying
     * between the two needs an explicit conversion.
     */
    private String appoint_at;
    /**
     * user_id and driver_id are independent values. Nothing here ties them to user_nick_name or
     * user_avatar_src.
     */
    private String user_id;
    private String driver_id;

    public String getAppoint_at() {
        return appoint_at;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getId() {
        return id;
    }

    public String getIs_carry() {
        return is_carry;
    }

    public String getMile() {
        return mile;
    }

    public String getMoney() {
        return money;
    }

    public String getNote() {
        return note;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getReceive_location() {
        return receive_location;
    }

    public String getReceive_point() {
        return receive_point;
    }

    public String getReceive_point_info() {
        return receive_point_info;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public String getSend_location() {
        return send_location;
    }

    public String getSend_point() {
        return send_point;
    }

    public String getSend_point_info() {
        return send_point_info;
    }

    public String getSender() {
        return sender;
    }

    public String getSender_mobile() {
        return sender_mobile;
    }

    public String getStart_mileage() {
        return start_mileage;
    }

    public String getStart_mileage_cost() {
        return start_mileage_cost;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_avatar_src() {
        return user_avatar_src;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    /**
     * Setters accept any value, including null and empty strings, and overwrite the previous
     * value.
     */
    public void setAppoint_at(String appoint_at) {
        this.appoint_at = appoint_at;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_carry(String is_carry) {
        this.is_carry = is_carry;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setReceive_location(String receive_location) {
        this.receive_location = receive_location;
    }

    public void setReceive_point(String receive_point) {
        this.receive_point = receive_point;
    }

    public void setReceive_point_info(String receive_point_info) {
        this.receive_point_info = receive_point_info;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    public void setSend_location(String send_location) {
        this.send_location = send_location;
    }

    public void setSend_point(String send_point) {
        this.send_point = send_point;
    }

    public void setSend_point_info(String send_point_info) {
        this.send_point_info = send_point_info;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSender_mobile(String sender_mobile) {
        this.sender_mobile = sender_mobile;
    }

    public void setStart_mileage(String start_mileage) {
        this.start_mileage = start_mileage;
    }

    public void setStart_mileage_cost(String start_mileage_cost) {
        this.start_mileage_cost = start_mileage_cost;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_avatar_src(String user_avatar_src) {
        this.user_avatar_src = user_avatar_src;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }
}
