/*
 * One row of a goods list, with the fields of GoodsDetails plus an int quantity. Unlike
 * GoodsDetails it is not Serializable, and its int fields read 0 when absent.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class GoodsListDTO {

    private String code;
    private String title;
    private String image;
    private int jifen;
    private int quantity;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getJifen() {
        return jifen;
    }

    public int getQuantity() {
        return quantity;
    }
}
