/*
 * One order row as listed by LeaseOrderListDTO. Order number, status description, add time,
 * product title, lease type description, store name and sum are all strings; lease_days is an int.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class OrderListDTO {

    private String order_no;
    private String order_status_desc;
    private String add_time;
    private String pro_title;
    private String lease_type_desc;
    private int lease_days;
    /**
     * sum is a string, so it must be parsed before any arithmetic. lease_days reads 0 when absent.
     */
    private String sum;
    private String store_name;

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_status_desc() {
        return order_status_desc;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getPro_title() {
        return pro_title;
    }

    public String getLease_type_desc() {
        return lease_type_desc;
    }

    public int getLease_days() {
        return lease_days;
    }

    public String getSum() {
        return sum;
    }

    public String getStore_name() {
        return store_name;
    }
}
