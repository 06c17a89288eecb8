/*
 * Holds one city record as five plain string fields (code, city, province, district and letter)
 * with a getter and setter for each. Nothing is validated, so every field stays null until its
 * setter is called.
 */
package com.drarotra.driver.actvitys.choosecity.model;

public class CityInfo {
    private String code;
    private String city;
    private String province;
    private String district;
    private String letter;

    public String getLetter() {
        return letter;
    }

    public String getCode() {
        return code;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setDistrict(String district) {
        this.district = district;
    }


}
