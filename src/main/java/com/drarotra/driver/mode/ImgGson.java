/*
 * Holds a status number, an info string, a title and a single slide_src string, with no base
 * class; status is a primitive int, so an unset value reads as 0 while the strings read as null.
 */
package com.drarotra.driver.mode;

public class ImgGson {

    private String info;
    private String title;
    private int status;
    private String slide_src;

    public String getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public String getSlide_src() {
        return slide_src;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSlide_src(String slide_src) {
        this.slide_src = slide_src;
    }
}
