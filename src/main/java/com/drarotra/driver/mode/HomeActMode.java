/*
 * Adds an image address and a title to the Serializable Mode base, so instances can go through
 * Java serialization.
 */
package com.drarotra.driver.mode;

public class HomeActMode extends Mode {
    private String imgur; //图片地址
    private String title; //标题名字

    public String getImgur() {
        return imgur;
    }

    public String getTitle() {
        return title;
    }

    public void setImgur(String imgur) {
        this.imgur = imgur;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
