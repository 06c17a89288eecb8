/*
 * CodeDTO response whose count arrives as a String; an absent count reads as "" and absent data as
 * a new, unstored BaseDTO.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class DepositCountDTO extends CodeDTO{
    private String count;
    private BaseDTO data;

    public String getCount() {
        return count == null ? "" : count;
    }

    public BaseDTO getData() {
        return data == null ? new BaseDTO() : data;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setData(BaseDTO data) {
        this.data = data;
    }
}
