/*
 * Holder for one station entry in the user's built or invested list, with plain getters and
 * setters and no derived values.
 */
package com.drarotra.driver.mode;

/**
 * One station of my built stations or investments; status is the audit state.
 */
public class MybuildMode extends Mode {

    private String name;
    private String address;
    private String imgurl;
    /**
     * Audit state as a bare int; it reads 0 until set and no range is checked.
     */
    private int status;
    /**
     * Time is kept as text, so no parsing or time zone conversion happens here.
     */
    private String time;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getImgurl() {
        return imgurl;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
