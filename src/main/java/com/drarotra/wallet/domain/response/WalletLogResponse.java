/*
 * Holds a status, an info string, a nested code and message pair, and a list of Detail records,
 * each made of a money amount and a created_at string. setList keeps the reference it is given,
 * and getList returns null until then.
 */
package com.drarotra.wallet.domain.response;

import java.util.List;

public class WalletLogResponse {
    private int status;
    private String info;
    private DataBean data;
    private List<Detail> list;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    public List<Detail> getList() { return list; }
    public void setList(List<Detail> list) { this.list = list; }

    public static class Detail {
        /**
         * A double that reads 0.0 when unset; sums over many entries can carry binary rounding.
         */
        private double money;
        /**
         * Kept as text, so ordering entries by time means parsing it first.
         */
        private String created_at;

        public double getMoney() { return money; }
        public void setMoney(double money) { this.money = money; }
        public String getCreated_at() { return created_at; }
        public void setCreated_at(String created_at) { this.created_at = created_at; }
    }

    public static class DataBean {
        private int code;
        private String message;

        public int getCode() { return code; }
        public void setCode(int code) { this.code = code; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
    }
}
