/*
 * Holds one taxi order as listed: a numeric order_status and its text form, a price string, start
 * and end addresses, the user's avatar address and a creation time. It matches OrderMode except
 * that it uses address fields instead of points and adds price; it extends Mode, so it is
 * Serializable.
 */
package com.drarotra.driver.mode;

/**
 * 代驾端获取的订单数据
 */

public class TaxiOrderMode extends Mode{

    private int order_status;
    /**
     * Price is text, so totals or comparisons need parsing, such as new BigDecimal(price), which
     * throws on null or malformed input.
     */
    private String price;
    private String start_address;
    private String order_status_str;
    private String end_address;
    private String user_avatar_src;
    private String create_time;

    public int getOrder_status() {
        return order_status;
    }

    public String getPrice() {
        return price;
    }

    public String getStart_address() {
        return start_address;
    }

    public String getOrder_status_str() {
        return order_status_str;
    }

    public String getEnd_address() {
        return end_address;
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

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public void setOrder_status_str(String order_status_str) {
        this.order_status_str = order_status_str;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public void setUser_avatar_src(String user_avatar_src) {
        this.user_avatar_src = user_avatar_src;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
