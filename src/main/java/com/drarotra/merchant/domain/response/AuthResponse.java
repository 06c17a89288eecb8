/*
 * Holds a reply of status and info, a nested Data of code and message, and an integer auth_status;
 * the accessors only read and write the fields.
 */
package com.drarotra.merchant.domain.response;

public class AuthResponse {
    private int status;
    private String info;
    private Data data;
    /**
     * auth_status reads as 0 when never set, the same as an explicit 0.
     */
    private int auth_status;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }
    public int getAuth_status() { return auth_status; }
    public void setAuth_status(int auth_status) { this.auth_status = auth_status; }

    public static class Data {
        private int code;
        private String message;

        public int getCode() { return code; }
        public void setCode(int code) { this.code = code; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
    }
}
