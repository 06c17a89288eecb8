/*
 * Data holder for one product review being written: getters and setters only, with no validation,
 * so any star count or null text passes through unchanged.
 */
package com.drarotra.driver.mode;

import com.lzy.imagepicker.bean.ImageItem;
import java.util.ArrayList;

/**
 * One product to review: the review text, the stars (start) and the pictures picked for it.
 */
public class EvaluateMode extends Mode {

    private String title;
    private String img;
    private String pro_no;
    private String message;
    /**
     * Star count stored as given; no range is enforced here, so 0 or a negative value is kept.
     */
    private int start;
    /**
     * The getter returns this same list object, so changes a caller makes to the returned list
     * also show up here.
     */
    private ArrayList<ImageItem> selImageList;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getPro_no() {
        return pro_no;
    }

    public String getMessage() {
        return message;
    }

    public int getStart() {
        return start;
    }

    public ArrayList<ImageItem> getSelImageList() {
        return selImageList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPro_no(String pro_no) {
        this.pro_no = pro_no;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setSelImageList(ArrayList<ImageItem> selImageList) {
        this.selImageList = selImageList;
    }
}
