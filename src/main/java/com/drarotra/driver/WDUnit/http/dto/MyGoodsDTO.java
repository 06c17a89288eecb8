/*
 * One entry of a MyGoodsListDTO list: title, image, an int jifen, a status description and the
 * consignee's name, mobile and address. Every field except jifen is a string that may be null, and
 * jifen reads 0 when absent.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class MyGoodsDTO {

    private String title;
    private String image;
    private int jifen;
    private String status_desc;
    private String consignee_name;
    private String consignee_mobile;
    private String consignee_address;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getJifen() {
        return jifen;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public String getConsignee_address() {
        return consignee_address;
    }
}
