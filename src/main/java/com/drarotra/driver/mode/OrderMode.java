/*
 * Holds one order as listed: a numeric order_status with a separate order_status_str text, start
 * and end points, the user's avatar address and a creation time. It extends Mode, so it is
 * Serializable; every field except order_status is a string, and order_status reads 0 when never
 * set.
 */
package com.drarotra.driver.mode;

/**
 * 代驾端获取的订单数据
 */

public class OrderMode extends Mode{

    private int order_status;
    private String start_point;
    /**
     * Kept separately from order_status; nothing here keeps the two in agreement.
     */
    private String order_status_str;
    private String end_point;
    private String user_avatar_src;
    private String create_time;

    public int getOrder_status() {
        return order_status;
    }

    public String getStart_point() {
        return start_point;
    }

    public String getOrder_status_str() {
        return order_status_str;
    }

    public String getEnd_point() {
        return end_point;
    }

    public String getUser_avatar_src() {
        return user_avatar_src;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setStart_point(String start_point) {
        this.start_point = start_point;
    }

    public void setOrder_status_str(String order_status_str) {
        this.order_status_str = order_status_str;
    }

    public void setEnd_point(String end_point) {
        this.end_point = end_point;
    }

    public void setUser_avatar_src(String user_avatar_src) {
        this.user_avatar_src = user_avatar_src;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
