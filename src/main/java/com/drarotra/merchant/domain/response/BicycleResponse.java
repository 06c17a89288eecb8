/*
 * Mutable holder for a reply made of a numeric status, an info string, a nested code and message
 * pair, and a list of item records. Each setter stores the value or reference it is given, and
 * each getter returns it unchanged. Ints and doubles start at zero and references at null, so a
 * reader must check data and list before using them.
 */
package com.drarotra.merchant.domain.response;

import java.util.List;

public class BicycleResponse {
    private int status;
    private String info;
    private Data data;
    private List<ListBean> list;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }
    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }

    /**
     * One item: an id, a title, a list of picture strings, a price as a double, and two text
     * values. endurance and max_speed stay strings, so any units written in them are not parsed
     * here.
     */
    public static class ListBean {
        private int id;
        private String title;
        private List<String> main_pic;
        private double price;
        private String endurance;
        private String max_speed;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public List<String> getMain_pic() { return main_pic; }
        public void setMain_pic(List<String> main_pic) { this.main_pic = main_pic; }
        public double getPrice() { return price; }
        public void setPrice(double price) { this.price = price; }
        public String getEndurance() { return endurance; }
        public void setEndurance(String endurance) { this.endurance = endurance; }
        public String getMax_speed() { return max_speed; }
        public void setMax_speed(String max_speed) { this.max_speed = max_speed; }
    }

    public static class Data {
        private int code;
        private String message;

        public int getCode() { return code; }
        public void setCode(int code) { this.code = code; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
    }
}
