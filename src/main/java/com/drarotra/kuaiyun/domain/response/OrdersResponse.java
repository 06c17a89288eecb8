/*
 * Holds a reply that lists several orders: status and info text, a DataBean with a code and
 * message, and a List of ListBean entries, one per order. Like OrderDetailResponse, it only stores
 * and returns values. Its ListBean, however, keeps mile, money, start_mileage and
 * start_mileage_cost as Strings and adds push_order_time. The list reference is stored and
 * returned unchanged, so a caller who changes the returned list changes the one held here.
 */
package com.drarotra.kuaiyun.domain.response;

import java.util.List;

public class OrdersResponse {

    private DataBean data;
    private String info;
    /**
     * This is a primitive, so it reads 0 until setStatus is called.
     */
    private int status;
    /**
     * getList returns null until setList runs, so loops over it need a null check first.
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

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * This has the same shape as OrderDetailResponse.DataBean but is a separate class, so a value
     * of one cannot be assigned to a variable of the other.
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
     * Holds one order in the list. It shares most field names with OrderDetailResponse.ListBean
     * but is a distinct type, so turning an entry into a detail object means copying it field by
     * field.
     */
    public static class ListBean {

        private String appoint_at;
        private String arrived_end_at;
        private String arrived_start_at;
        private String car_type;
        private String comment_at;
        private String coupon_id;
        private String created_at;
        private String driver_id;
        private int driver_recepit_out_time;
        private String duration;
        private String id;
        private int is_carry;
        /**
         * mile, money, start_mileage and start_mileage_cost are Strings here, so they keep the
         * exact text that was set. For example, "12.50" stays "12.50", whereas a double would hold
         * 12.5.
         */
        private String mile;
        private String money;
        private String note;
        private String order_no;
        /**
         * push_order_time exists only in this entry type; the detail ListBean has no matching
         * field, so the value is dropped when copying across.
         */
        private String push_order_time;
        private String receipt_at;
        private String receive_location;
        private String receive_point;
        private String receive_point_info;
        private String receiver;
        private String receiver_mobile;
        private String score;
        private String score_at;
        private String send_location;
        private String send_point;
        private String send_point_info;
        private String sender;
        private String sender_mobile;
        private String start_mileage;
        private String start_mileage_cost;
        private int status;
        private String user_avatar_src;
        private String user_id;
        private String user_nick_name;

        public String getAppoint_at() {
            return appoint_at;
        }

        public String getArrived_end_at() {
            return arrived_end_at;
        }

        /**
         * The return type is Object, while the field and setArrived_start_at use String.
         * getComment_at and getScore_at here return String, which is the reverse of the detail
         * class, where those two are typed as Object.
         */
        public Object getArrived_start_at() {
            return arrived_start_at;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getComment_at() {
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

        /**
         * This int reads 0 when never set, the same as is_carry and status.
         */
        public int getDriver_recepit_out_time() {
            return driver_recepit_out_time;
        }

        public String getDuration() {
            return duration;
        }

        public String getId() {
            return id;
        }

        public int getIs_carry() {
            return is_carry;
        }

        /**
         * This getter returns the raw text, or null if never set, so a caller must handle null
         * before parsing it as a number.
         */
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

        /**
         * The time is kept as a String with no format applied here, the same as the other *_at
         * fields.
         */
        public String getPush_order_time() {
            return push_order_time;
        }

        public String getReceipt_at() {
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

        public String getScore_at() {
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

        /**
         * This is the per-order status, separate from the outer status of the whole reply.
         */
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

        public void setAppoint_at(String appoint_at) {
            this.appoint_at = appoint_at;
        }

        public void setArrived_end_at(String arrived_end_at) {
            this.arrived_end_at = arrived_end_at;
        }

        /**
         * This setter takes a String, although getArrived_start_at returns the value as Object.
         */
        public void setArrived_start_at(String arrived_start_at) {
            this.arrived_start_at = arrived_start_at;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public void setComment_at(String comment_at) {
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

        public void setIs_carry(int is_carry) {
            this.is_carry = is_carry;
        }

        /**
         * The setter stores the text unchanged, so any value, numeric or not, is accepted here and
         * only fails later if someone parses it.
         */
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

        public void setReceipt_at(String receipt_at) {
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

        public void setScore_at(String score_at) {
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
            // Like every setter in this class, it stores the reference unchanged, with no
            // validation or trimming.
            this.user_nick_name = user_nick_name;
        }
    }
}
