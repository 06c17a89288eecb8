/*
 * Holds a reply with a top-level status and info, a nested DataBean of code and message, and three
 * daily figures; the getters and setters only read and write the fields.
 */
package com.drarotra.kuaiyun.domain.response;

public class SrokeResponse {
    private int status;
    private String info;
    /**
     * getData returns null until setData is called.
     */
    private DataBean data;
    /**
     * Unset numeric fields read as zero, so a missing figure cannot be told apart from a real
     * zero.
     */
    private double today_sum;
    private int today_finish_order_sum;
    private double work_time;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    public double getToday_sum() { return today_sum; }
    public void setToday_sum(double today_sum) { this.today_sum = today_sum; }
    public int getToday_finish_order_sum() { return today_finish_order_sum; }
    public void setToday_finish_order_sum(int today_finish_order_sum) { this.today_finish_order_sum = today_finish_order_sum; }
    public double getWork_time() { return work_time; }
    public void setWork_time(double work_time) { this.work_time = work_time; }

    /**
     * DataBean has the same code and message pair as the Data classes of the merchant responses,
     * but it is a separate type.
     */
    public static class DataBean {
        private int code;
        private String message;

        public int getCode() { return code; }
        public void setCode(int code) { this.code = code; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
    }
}
