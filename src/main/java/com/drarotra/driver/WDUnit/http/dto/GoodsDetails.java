/*
 * One goods item with code, title, image and an int jifen. It is Serializable, so it can be handed
 * on whole, and it has the same four fields as GoodsListDTO without quantity.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.io.Serializable;

public class GoodsDetails implements Serializable {

    private String code;
    private String title;
    private String image;
    private int jifen;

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
}
