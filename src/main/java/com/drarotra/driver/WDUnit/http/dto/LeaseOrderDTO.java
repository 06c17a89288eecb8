/*
 * Holds only the order_no string of a lease order, read through PayCashLeaseDTO.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class LeaseOrderDTO {

    private String order_no;

    public String getOrder_no() {
        return order_no;
    }
}
