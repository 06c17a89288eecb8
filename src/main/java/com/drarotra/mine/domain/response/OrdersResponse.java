/*
 * Holds one orders reply as plain mutable beans: a top-level status and info string, a nested
 * DataBean with a code and message, and a list of ListBean order records. Every member is a
 * private field with a getter and setter that store and return values unchanged. Nothing here
 * validates, converts or sets defaults beyond Java's own field defaults. Any parsing of the
 * numbers or times held in strings therefore falls to the callers.
 */
package com.drarotra.mine.domain.response;

import java.util.List;

/**
 * Unset fields read back as null, or as 0 for status.
 */
public class OrdersResponse {

    /**
     * A nested code/message pair, separate from the top-level status and info; null when not set.
     */
    private DataBean data;
    private String info;
    /**
     * A primitive int, so an absent value reads as 0 and cannot be told apart from a real 0.
     */
    private int status;
    /**
     * Order records; this may be null rather than empty, so check it before iterating.
     */
    private List<ListBean> list;

    public DataBean getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Keeps the given reference, so later changes to that list are visible through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A second status pair inside data: code is an int defaulting to 0, and message is a string
     * defaulting to null.
     */
    public static class DataBean {

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * One order record. All text fields, including amounts, distances and times, are kept as
     * strings and returned exactly as stored. The five Object-typed fields hold whatever value was
     * set.
     */
    public static class ListBean {

        private String appoint_at;
        /**
         * Typed Object, like comment_at, receipt_at and score_at below. A caller must check the
         * runtime type before casting, and null is possible.
         */
        private Object arrived_end_at;
        private Object arrived_start_at;
        private String car_type;
        private Object comment_at;
        private String coupon_id;
        private String created_at;
        private String driver_id;
        /**
         * An int, so an absent value reads as 0.
         */
        private int driver_recepit_out_time;
        private String duration;
        /**
         * id and order_no are both strings, and nothing here links or checks them against each
         * other.
         */
        private String id;
        /**
         * Held as a String, not a boolean, so callers compare its text rather than testing it as a
         * flag.
         */
        private String is_carry;
        private String mile;
        /**
         * money, mile, duration, score, start_mileage and start_mileage_cost are all strings.
         * Using them as numbers needs parsing, which can fail on null or non-numeric text.
         */
        private String money;
        private String note;
        private String order_no;
        private String push_order_time;
        private Object receipt_at;
        private String receive_location;
        private String receive_point;
        private String receive_point_info;
        private String receiver;
        /**
         * receiver_mobile and sender_mobile are plain strings with no format check.
         */
        private String receiver_mobile;
        private String score;
        private Object score_at;
        private String send_location;
        private String send_point;
        private String send_point_info;
        private String sender;
        private String sender_mobile;
        private String start_mileage;
        private String start_mileage_cost;
        /**
         * Held as an int that is 0 until set. No code in this class interprets its values.
         */
        private int status;
        private String user_avatar_src;
        private String user_id;
        private String user_nick_name;

        public String getAppoint_at() {
            return appoint_at;
        }

        public Object getArrived_end_at() {
            return arrived_end_at;
        }

        public Object getArrived_start_at() {
            return arrived_start_at;
        }

        public String getCar_type() {
            return car_type;
        }

        public Object getComment_at() {
            return comment_at;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDriver_id() {
            return driver_id;
        }

        public int getDriver_recepit_out_time() {
            return driver_recepit_out_time;
        }

        public String getDuration() {
            return duration;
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

        public String getPush_order_time() {
            return push_order_time;
        }

        public Object getReceipt_at() {
            return receipt_at;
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

        public String getScore() {
            return score;
        }

        public Object getScore_at() {
            return score_at;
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

        public int getStatus() {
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
         * Setters store values as given with no checks, so any string is accepted, including null
         * or blank ones.
         */
        public void setAppoint_at(String appoint_at) {
            this.appoint_at = appoint_at;
        }

        /**
         * Accepts any Object, so getArrived_end_at returns whatever type was stored here.
         */
        public void setArrived_end_at(Object arrived_end_at) {
            this.arrived_end_at = arrived_end_at;
        }

        public void setArrived_start_at(Object arrived_start_at) {
            this.arrived_start_at = arrived_start_at;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public void setComment_at(Object comment_at) {
            this.comment_at = comment_at;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public void setDriver_recepit_out_time(int driver_recepit_out_time) {
            this.driver_recepit_out_time = driver_recepit_out_time;
        }

        public void setDuration(String duration) {
            this.duration = duration;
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

        public void setPush_order_time(String push_order_time) {
            this.push_order_time = push_order_time;
        }

        public void setReceipt_at(Object receipt_at) {
            this.receipt_at = receipt_at;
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

        public void setScore(String score) {
            this.score = score;
        }

        public void setScore_at(Object score_at) {
            this.score_at = score_at;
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

        /**
         * Any int is accepted, and no range is enforced.
         */
        public void setStatus(int status) {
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
}
