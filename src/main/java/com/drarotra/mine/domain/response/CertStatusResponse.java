/*
 * Holds a status, an info string, a nested code and message pair, and an integer cert_status, each
 * returned as set.
 */
package com.drarotra.mine.domain.response;

public class CertStatusResponse {
    private int status;
    private String info;
    private DataBean data;
    /**
     * Starts at 0 and stays there until setCert_status runs, so an unset value and a real 0 read
     * the same.
     */
    private int cert_status;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    public int getCert_status() { return cert_status; }
    public void setCert_status(int cert_status) { this.cert_status = cert_status; }

    public static class DataBean {
        private int code;
        private String message;

        public int getCode() { return code; }
        public void setCode(int code) { this.code = code; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
    }
}
