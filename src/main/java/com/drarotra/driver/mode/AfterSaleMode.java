/*
 * A plain holder with one getter and one setter per field and no checks.
 */
package com.drarotra.driver.mode;

/**
 * One refund request of the after-sale list.
 */
public class AfterSaleMode extends Mode {

    private int id;
    private String store_name;
    /**
     * The status is an integer code; its values are not interpreted here.
     */
    private int refund_status;
    /**
     * pro_pic, pro_title and pro_color describe the refunded product as plain strings.
     */
    private String pro_pic;
    private String pro_title;
    private String pro_color;
    /**
     * The amount is a double, unlike the text prices of CarStoreMode, so display code must format
     * it itself.
     */
    private double refund_price;

    public int getId() {
        return id;
    }

    public String getStore_name() {
        return store_name;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public String getPro_pic() {
        return pro_pic;
    }

    public String getPro_title() {
        return pro_title;
    }

    public String getPro_color() {
        return pro_color;
    }

    public double getRefund_price() {
        return refund_price;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public void setPro_pic(String pro_pic) {
        this.pro_pic = pro_pic;
    }

    public void setPro_title(String pro_title) {
        this.pro_title = pro_title;
    }

    public void setPro_color(String pro_color) {
        this.pro_color = pro_color;
    }

    public void setRefund_price(double refund_price) {
        this.refund_price = refund_price;
    }
}
