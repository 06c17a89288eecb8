package com.drarotra.driver.netty.bean;

/**
 * Reports the user's location to the socket server.
 */
public class UploadLocation {

    private int user_id;
    private String location;

    public UploadLocation(int user_id, String location) {
        this.user_id = user_id;
        this.location = location;
    }
}
