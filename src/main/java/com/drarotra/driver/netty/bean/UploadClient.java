package com.drarotra.driver.netty.bean;

/**
 * Registers this client with the socket server: the user id and the client type ("driver").
 */
public class UploadClient {

    private int user_id;
    private String type;

    public UploadClient(int user_id, String type) {
        this.user_id = user_id;
        this.type = type;
    }
}
