/*
 * Envelope that ApiResponse unwraps from each reply: status signals success, code signals an auth
 * failure, info holds the message and data holds the payload.
 */
package com.drarotra.core.http;

public class HttpResponse<T> {

    public static int SUCCESS = 1;

    private int status;

    private String info;

    private T data;

    private int code;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any nonzero code counts as an auth failure, but ApiResponse asks this only after isSuccess
     * has returned false.
     */
    public boolean isAuthFail() {
        return code != 0;
    }

    public boolean isSuccess() {
        return SUCCESS == status;
    }
}
