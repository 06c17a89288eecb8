/*
 * A plain holder whose only logic is its defaults: sale_type starts as "" while every other string
 * starts as null.
 */
package com.drarotra.driver.mode;

/**
 * One product of the car and glasses mall lists. It goes to the detail screens as a Serializable
 * extra.
 */
public class CarStoreMode extends Mode {

    private String small_pic;
    private String title;
    /**
     * price and original_price are kept as text, so comparing or adding them needs parsing first.
     */
    private String price;
    private int id;
    private String pro_no;
    private String original_price;
    private String sale_type = "";

    /**
     * Leaves all fields at their defaults, including sale_type "".
     */
    public CarStoreMode() {
    }

    /**
     * Sets six fields. sale_type keeps its "" default, since no argument sets it.
     */
    public CarStoreMode(String small_pic, String title, String price, int id, String pro_no, String original_price) {
        this.small_pic = small_pic;
        this.title = title;
        this.price = price;
        this.id = id;
        this.pro_no = pro_no;
        this.original_price = original_price;
    }

    public String getSmall_pic() {
        return small_pic;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public int getId() {
        return id;
    }

    public String getPro_no() {
        return pro_no;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getSale_type() {
        return sale_type;
    }

    public void setSmall_pic(String small_pic) {
        this.small_pic = small_pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPro_no(String pro_no) {
        this.pro_no = pro_no;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setSale_type(String sale_type) {
        this.sale_type = sale_type;
    }
}
