package com.drarotra.driver.mode;

/**
 * One promotional activity of the activity list: its picture and whether it is running (status 1).
 */
public class ActImgMode extends Mode {

    private int id;
    private String imgurl;
    private int status;

    public int getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public int getStatus() {
        return status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
