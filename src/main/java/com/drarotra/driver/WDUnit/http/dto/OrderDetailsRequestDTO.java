/*
 * An answer carrying one OrderDetailsDTO under order; getOrder can return null.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class OrderDetailsRequestDTO extends CodeDTO {

    private OrderDetailsDTO order;

    public OrderDetailsDTO getOrder() {
        return order;
    }
}
