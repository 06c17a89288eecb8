/*
 * A plain holder; every field starts as null until it is set.
 */
package com.drarotra.driver.mode;

import java.util.ArrayList;

/**
 * One product review: reviewer, text, star rating as text and the review's pictures.
 */
public class CarCommentModel extends Mode {

    private String head_img;
    private String user_name;
    private String pro_msg;
    private String comment;
    /**
     * The time is kept as text as received; nothing here parses it.
     */
    private String add_time;
    /**
     * The rating is a string, so it must be parsed before it is used as a number.
     */
    private String star;
    /**
     * May be null for a review that was never given pictures. The setter keeps the passed list
     * itself, so later changes to that list show here.
     */
    private ArrayList<String> comment_img;

    public String getHead_img() {
        return head_img;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getPro_msg() {
        return pro_msg;
    }

    public String getComment() {
        return comment;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getStar() {
        return star;
    }

    public ArrayList<String> getComment_img() {
        return comment_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setPro_msg(String pro_msg) {
        this.pro_msg = pro_msg;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setComment_img(ArrayList<String> comment_img) {
        this.comment_img = comment_img;
    }
}
