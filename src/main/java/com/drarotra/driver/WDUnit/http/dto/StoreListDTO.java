/*
 * One store row of GetStoreListDTO with store_no, store_name and address strings. Unlike StoreDTO,
 * it has no id or position.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.io.Serializable;

public class StoreListDTO implements Serializable {

    private String store_no;
    private String store_name;
    private String address;

    public String getStore_no() {
        return store_no;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getAddress() {
        return address;
    }
}
