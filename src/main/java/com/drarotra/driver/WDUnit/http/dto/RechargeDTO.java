/*
 * One recharge row with a pay type description, an add time and a money amount. All three are
 * strings, so money must be parsed before it is summed.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class RechargeDTO {

    private String pay_type_desc;
    private String add_time;
    private String money;

    public String getPay_type_desc() {
        return pay_type_desc;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getMoney() {
        return money;
    }
}
