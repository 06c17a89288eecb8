/*
 * Wraps a LeaseOrderDTO under order; getOrder can return null.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class PayCashLeaseDTO extends CodeDTO {

    private LeaseOrderDTO order;

    public LeaseOrderDTO getOrder() {
        return order;
    }
}
