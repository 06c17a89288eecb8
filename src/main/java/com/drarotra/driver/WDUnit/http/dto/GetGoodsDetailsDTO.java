/*
 * Wraps one GoodsDetails under the field named list; getList can return null.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class GetGoodsDetailsDTO extends CodeDTO {

    private GoodsDetails list;

    public GoodsDetails getList() {
        return list;
    }
}
