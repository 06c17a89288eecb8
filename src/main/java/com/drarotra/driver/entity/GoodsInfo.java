/*
 * Plain holder for one shopping-cart line item: identifiers, display text, price and quantity,
 * plus a selection flag; every field is reached through a getter and setter with no checks or
 * derived values.
 */
package com.drarotra.driver.entity;

/**
 * 商品信息
 *
 */
public class GoodsInfo {
    private String cart_id;//购物车ID
    private String is_support_refund;//是否支持退货
    private String pro_color;
    private String pro_pic;//商品图片
    /**
     * Price and quantity differ in type: price is text while quantity is an int, so a line total
     * needs the price parsed first.
     */
    private String pro_price;//商品单价
    private String pro_title;//商品标题
    /**
     * The product id is an int while the cart id is a String, so code comparing or keying by the
     * two must not mix them.
     */
    private int pro_id;//商品ID
    private int pro_num;//商品数量
    /**
     * Selection state; it starts false and only setChoosed changes it.
     */
    private boolean isChoosed;

    public String getCart_id() {
        return cart_id;
    }

    public String getIs_support_refund() {
        return is_support_refund;
    }

    public String getPro_color() {
        return pro_color;
    }

    public int getPro_id() {
        return pro_id;
    }

    public int getPro_num() {
        return pro_num;
    }

    public String getPro_pic() {
        return pro_pic;
    }

    public String getPro_price() {
        return pro_price;
    }

    public String getPro_title() {
        return pro_title;
    }

    public boolean isChoosed() {
        return this.isChoosed;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public void setChoosed(boolean choosed) {
        this.isChoosed = choosed;
    }

    public void setIs_support_refund(String is_support_refund) {
        this.is_support_refund = is_support_refund;
    }

    public void setPro_color(String pro_color) {
        this.pro_color = pro_color;
    }

    public void setPro_id(int pro_id) {
        this.pro_id = pro_id;
    }

    public void setPro_num(int pro_num) {
        this.pro_num = pro_num;
    }

    public void setPro_pic(String pro_pic) {
        this.pro_pic = pro_pic;
    }

    public void setPro_price(String pro_price) {
        this.pro_price = pro_price;
    }

    public void setPro_title(String pro_title) {
        this.pro_title = pro_title;
    }
}
