/*
 * Holds a BaseDTO, an info message and an int status, and does not extend CodeDTO. A null data
 * reads back as a new BaseDTO and a null info as "". certification defaults to 0.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class CertificationDTO {
    private BaseDTO data;
    private String info;
    private int certification;

    public BaseDTO getData() {
        return data == null ? new BaseDTO() : data;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public int getCertification() {
        return certification;
    }

    public void setData(BaseDTO data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setCertification(int certification) {
        this.certification = certification;
    }
}
