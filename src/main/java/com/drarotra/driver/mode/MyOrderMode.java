/*
 * Holds one order row, with the order number, address, times and payment amount as strings and
 * order_status and is_invoice as ints, plus a checkbox flag that only setChecked and isChecked
 * touch.
 */
package com.drarotra.driver.mode;

/**
 * 我的订单
 */

public class MyOrderMode {

    private String order_no;
    private String address;
    private String order_time;
    /**
     * The payment amount is text, not a number, so sums or comparisons need parsing first.
     */
    private String pay_money;
    private String start_time;
    private int order_status;
    /**
     * An int flag that reads 0 when never set.
     */
    private int is_invoice;

    private boolean isChecked;//编辑时候的多选框

    public String getOrder_no() {
        return order_no;
    }

    public String getAddress() {
        return address;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getIs_invoice() {
        return is_invoice;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setIs_invoice(int is_invoice) {
        this.is_invoice = is_invoice;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
