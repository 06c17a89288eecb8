/*
 * Models a response that holds a list of transport orders. It has a top-level int status and info
 * text, a nested DataBean with its own int code and message, and a list of ListBean items, one per
 * order. Every accessor stores or returns the reference as is, so getList hands back the very list
 * held here and changes to it show through this bean. ListBean implements Serializable so a single
 * order can go through Java serialization on its own, but DataBean does not.
 */
package com.drarotra.driver.bean;

import com.drarotra.driver.mode.Mode;

import java.io.Serializable;
import java.util.List;

public class TransOrderListBean extends Mode {


    /**
     * data and status are set separately, and nothing here keeps status in step with data.code.
     */
    private DataBean data;
    private String info;
    /**
     * list stays null until setList is called, so callers need to check for null as well as for an
     * empty list before iterating.
     */
    private List<ListBean> list;
    /**
     * status is an int here but a String inside each ListBean, so the two must be compared
     * differently.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * DataBean is static, so it can be created without an enclosing TransOrderListBean instance.
     * code defaults to 0 and message to null until set.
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
     * ListBean declares no serialVersionUID, so the JVM derives one from the class structure.
     * Adding, removing or retyping a field changes that value, and previously serialized instances
     * then fail to deserialize with InvalidClassException.
     */
    public static class ListBean implements Serializable {

        private String note;
        private String send_location;
        private String send_point;
        /**
         * duration, score and push_order_time are held as text like the other numeric-looking
         * fields, so they must be parsed before any arithmetic.
         */
        private String duration;
        private String receive_location;
        private String receipt_at;
        private String sender;
        private String sender_mobile;
        private String receiver;
        private String receiver_mobile;
        private String order_no;
        private String score;
        private String push_order_time;
        private String car_type;
        private String money;
        private String driver_id;
        private String mile;
        private String start_mileage;
        private String start_mileage_cost;
        private String is_carry;
        /**
         * driver_recepit_out_time is a primitive int, so an unset value reads as 0 and cannot be
         * told apart from an explicit 0.
         */
        private int driver_recepit_out_time;
        /**
         * comment_at, score_at, arrived_start_at, appoint_at and arrived_end_at are typed Object,
         * so their runtime type depends on whatever was stored. Callers must check the type before
         * casting.
         */
        private Object comment_at;
        private String created_at;
        private String status;
        private String id;
        private String receive_point;
        private String send_point_info;
        private String coupon_id;
        /**
         * Serializing a ListBean succeeds only if each Object-typed field is null or itself
         * Serializable. Otherwise ObjectOutputStream.writeObject throws NotSerializableException.
         */
        private Object score_at;
        private Object arrived_start_at;
        private String receive_point_info;
        /**
         * appoint_at is Object here but String in TransOrder. Moving a value between the two needs
         * a cast or toString, and a null has to be handled first.
         */
        private Object appoint_at;
        private String user_id;
        private Object arrived_end_at;
        private String user_nick_name;
        private String user_avatar_src;

        public String getNote() {
            return note;
        }

        public String getSend_location() {
            return send_location;
        }

        public String getSend_point() {
            return send_point;
        }

        public String getDuration() {
            return duration;
        }

        public String getReceive_location() {
            return receive_location;
        }

        public String getReceipt_at() {
            return receipt_at;
        }

        public String getSender() {
            return sender;
        }

        public String getSender_mobile() {
            return sender_mobile;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getReceiver_mobile() {
            return receiver_mobile;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getScore() {
            return score;
        }

        public String getPush_order_time() {
            return push_order_time;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getMoney() {
            return money;
        }

        public String getDriver_id() {
            return driver_id;
        }

        public String getMile() {
            return mile;
        }

        public String getStart_mileage() {
            return start_mileage;
        }

        public String getStart_mileage_cost() {
            return start_mileage_cost;
        }

        public String getIs_carry() {
            return is_carry;
        }

        public int getDriver_recepit_out_time() {
            return driver_recepit_out_time;
        }

        public Object getComment_at() {
            return comment_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getStatus() {
            return status;
        }

        public String getId() {
            return id;
        }

        public String getReceive_point() {
            return receive_point;
        }

        public String getSend_point_info() {
            return send_point_info;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public Object getScore_at() {
            return score_at;
        }

        public Object getArrived_start_at() {
            return arrived_start_at;
        }

        public String getReceive_point_info() {
            return receive_point_info;
        }

        public Object getAppoint_at() {
            return appoint_at;
        }

        public String getUser_id() {
            return user_id;
        }

        public Object getArrived_end_at() {
            return arrived_end_at;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public String getUser_avatar_src() {
            return user_avatar_src;
        }

        /**
         * Setters do no checking and overwrite the stored value, null included.
         */
        public void setNote(String note) {
            this.note = note;
        }

        public void setSend_location(String send_location) {
            this.send_location = send_location;
        }

        public void setSend_point(String send_point) {
            this.send_point = send_point;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setReceive_location(String receive_location) {
            this.receive_location = receive_location;
        }

        public void setReceipt_at(String receipt_at) {
            this.receipt_at = receipt_at;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public void setSender_mobile(String sender_mobile) {
            this.sender_mobile = sender_mobile;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setReceiver_mobile(String receiver_mobile) {
            this.receiver_mobile = receiver_mobile;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setPush_order_time(String push_order_time) {
            this.push_order_time = push_order_time;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public void setMile(String mile) {
            this.mile = mile;
        }

        public void setStart_mileage(String start_mileage) {
            this.start_mileage = start_mileage;
        }

        public void setStart_mileage_cost(String start_mileage_cost) {
            this.start_mileage_cost = start_mileage_cost;
        }

        public void setIs_carry(String is_carry) {
            this.is_carry = is_carry;
        }

        /**
         * Setting 0 here gives the same state as never calling this setter.
         */
        public void setDriver_recepit_out_time(int driver_recepit_out_time) {
            this.driver_recepit_out_time = driver_recepit_out_time;
        }

        /**
         * The Object-typed setters accept any type. To keep the item serializable, pass only
         * Serializable values or null.
         */
        public void setComment_at(Object comment_at) {
            this.comment_at = comment_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setReceive_point(String receive_point) {
            this.receive_point = receive_point;
        }

        public void setSend_point_info(String send_point_info) {
            this.send_point_info = send_point_info;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setScore_at(Object score_at) {
            this.score_at = score_at;
        }

        public void setArrived_start_at(Object arrived_start_at) {
            this.arrived_start_at = arrived_start_at;
        }

        public void setReceive_point_info(String receive_point_info) {
            this.receive_point_info = receive_point_info;
        }

        public void setAppoint_at(Object appoint_at) {
            this.appoint_at = appoint_at;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setArrived_end_at(Object arrived_end_at) {
            this.arrived_end_at = arrived_end_at;
        }

        public void setUser_nick_name(String user_nick_name) {
            this.user_nick_name = user_nick_name;
        }

        /**
         * The setters for user_id, user_nick_name and user_avatar_src are independent, so setting
         * one never updates the others.
         */
        public void setUser_avatar_src(String user_avatar_src) {
            this.user_avatar_src = user_avatar_src;
        }
    }
}
