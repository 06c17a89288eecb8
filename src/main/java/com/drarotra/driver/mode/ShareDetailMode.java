/*
 * Holder for one invited user, all five fields text with a plain getter and setter each.
 */
package com.drarotra.driver.mode;

/**
 * One invited user of the invite list.
 */
public class ShareDetailMode extends Mode {

    /**
     * Phone number kept as text, so leading zeros and any formatting survive unchanged.
     */
    private String mobile;
    private String message;
    private String time;
    private String imgurl;
    /**
     * Type is text rather than a number, so comparisons against it must use string equality.
     */
    private String type;

    public String getMobile() {
        return mobile;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getType() {
        return type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setType(String type) {
        this.type = type;
    }
}
