/*
 * Wraps a single BaseDTO under data; getData can return null.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class GetStoreDTO extends CodeDTO {

    private BaseDTO data;

    public BaseDTO getData() {
        return data;
    }
}
