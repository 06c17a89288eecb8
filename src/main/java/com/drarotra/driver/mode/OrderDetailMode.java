/*
 * Holds one product line of an order detail: price, quantity, picture, number, title, colour,
 * delivery type and refund support, each stored as a String; it extends Mode, so it is
 * Serializable. Because price and quantity are text, any total must parse them first, e.g.
 * Double.parseDouble(pro_price) * Integer.parseInt(pro_num), which throws on null or malformed
 * values.
 */
package com.drarotra.driver.mode;

/**
 * 订单详情商品消息
 */

public class OrderDetailMode extends Mode{

    private String pro_price;
    private String pro_num;
    private String distribution_type;
    private String pro_pic;
    private String pro_no;
    /**
     * A String flag, so it is compared with equals rather than read as a boolean or int.
     */
    private String is_support_refund;
    private String pro_title;
    private String pro_color;

    public String getPro_price() {
        return pro_price;
    }

    public String getPro_num() {
        return pro_num;
    }

    public String getDistribution_type() {
        return distribution_type;
    }

    public String getPro_pic() {
        return pro_pic;
    }

    public String getPro_no() {
        return pro_no;
    }

    public String getIs_support_refund() {
        return is_support_refund;
    }

    public String getPro_title() {
        return pro_title;
    }

    public String getPro_color() {
        return pro_color;
    }

    public void setPro_price(String pro_price) {
        this.pro_price = pro_price;
    }

    public void setPro_num(String pro_num) {
        this.pro_num = pro_num;
    }

    public void setDistribution_type(String distribution_type) {
        this.distribution_type = distribution_type;
    }

    public void setPro_pic(String pro_pic) {
        this.pro_pic = pro_pic;
    }

    public void setPro_no(String pro_no) {
        this.pro_no = pro_no;
    }

    public void setIs_support_refund(String is_support_refund) {
        this.is_support_refund = is_support_refund;
    }

    public void setPro_title(String pro_title) {
        this.pro_title = pro_title;
    }

    public void setPro_color(String pro_color) {
        this.pro_color = pro_color;
    }
}
