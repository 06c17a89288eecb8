/*
 * Holds a status, an info string and a nested code and message pair, with nothing else. Getters
 * return what the setters stored, and a reader must null-check data before calling getCode or
 * getMessage on it.
 */
package com.drarotra.merchant.domain.response;

public class StartExpressResponse {
    private int status;
    private String info;
    private Data data;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data {
        private int code;
        private String message;

        public int getCode() { return code; }
        public void setCode(int code) { this.code = code; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
    }
}
