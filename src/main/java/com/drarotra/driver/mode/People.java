/*
 * Holds a user's icon address, user name, session id, other name, tid and an int usertype.
 */
package com.drarotra.driver.mode;

public class People {
    private String IconUrl = null;
    private String user_name = null;
    /**
     * Starts as an empty string while IconUrl and user_name start as null, so an unset session
     * must be detected with isEmpty rather than a null check; setSession_id(null) still makes it
     * null.
     */
    private String session_id = "";
    private String other_name;
    private String tid;
    private int usertype;

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.IconUrl = iconUrl;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getTid() {
        return tid;
    }

    public String getOther_name() {
        return other_name;
    }

    public void setOther_name(String other_name) {
        this.other_name = other_name;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setUser_name(String name) {
        this.user_name = name;
    }
}
