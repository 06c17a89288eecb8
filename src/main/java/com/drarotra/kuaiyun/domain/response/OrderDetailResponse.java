/*
 * Holds the reply for one order's details as plain mutable fields: a top-level status int and info
 * text, a DataBean with a code and message, and one ListBean describing the order. Nothing is
 * computed or checked, and each getter returns what the matching setter last stored. Until a field
 * is set, a reference or String reads null and a number reads zero. The nested classes are static,
 * so each can be created and filled on its own before being attached with setData or setList.
 */
package com.drarotra.kuaiyun.domain.response;

/**
 * 订单详情结果
 */
public class OrderDetailResponse {

    /**
     * This is null until setData is called, so a chain such as getData().getCode() needs a null
     * check first.
     */
    private DataBean data;
    private String info;
    /**
     * A single ListBean, not a collection, because this reply carries one order; OrdersResponse
     * instead keeps a List of its own ListBean type.
     */
    private ListBean list;
    /**
     * This field is a primitive, so it reads 0 when never set, and a real 0 cannot be told apart
     * from an absent value.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public ListBean getList() {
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

    public void setList(ListBean list) {
        this.list = list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The code and message here are separate from the outer status and info, and nothing in this
     * class ties them together, so both must be read if both matter.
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
     * Holds every field of the detailed order. Times, ids, phone numbers and the score are kept as
     * Strings with no parsing, so any date or number format is left to the caller.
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
        /**
         * This int defaults to 0 when unset, as do is_carry and status below.
         */
        private int driver_recepit_out_time;
        private String duration;
        private String id;
        private int is_carry;
        /**
         * mile, money, start_mileage and start_mileage_cost are doubles here but Strings in
         * OrdersResponse.ListBean. Copying an order from the list into this type therefore needs
         * Double.parseDouble, which throws NumberFormatException on non-numeric text and
         * NullPointerException on null.
         */
        private double mile;
        private double money;
        private String note;
        private String order_no;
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
        private double start_mileage;
        private double start_mileage_cost;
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

        public String getArrived_start_at() {
            return arrived_start_at;
        }

        public String getCar_type() {
            return car_type;
        }

        /**
         * The return type is Object, while the field and setComment_at use String, so a caller
         * needs a cast to use String methods on the result.
         */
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

        public int getIs_carry() {
            return is_carry;
        }

        /**
         * This getter returns the primitive, so 0.0 comes back both when the field was never set
         * and when it was set to zero.
         */
        public double getMile() {
            return mile;
        }

        public double getMoney() {
            return money;
        }

        public String getNote() {
            return note;
        }

        public String getOrder_no() {
            return order_no;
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

        /**
         * Like getComment_at, this returns Object; the stored value is still a String or null.
         */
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

        public double getStart_mileage() {
            return start_mileage;
        }

        public double getStart_mileage_cost() {
            return start_mileage_cost;
        }

        /**
         * This is the order's own status, distinct from the outer OrderDetailResponse status; both
         * are ints that read 0 when unset.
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

        public void setArrived_start_at(String arrived_start_at) {
            this.arrived_start_at = arrived_start_at;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        /**
         * This setter takes a String, although getComment_at hands the value back typed as Object.
         */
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

        public void setMile(double mile) {
            this.mile = mile;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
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

        public void setStart_mileage(double start_mileage) {
            this.start_mileage = start_mileage;
        }

        public void setStart_mileage_cost(double start_mileage_cost) {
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

        /**
         * Like every setter in this class, it stores the reference as given, with no trimming or
         * null check.
         */
        public void setUser_nick_name(String user_nick_name) {
            this.user_nick_name = user_nick_name;
        }
    }
}
