/*
 * Wallet response: an int status and info String, a DataBean with code and message, and a ListBean
 * with account, binding flag, log entries and balance. Every member is a plain accessor, and
 * nested beans stay null until set.
 */
package com.drarotra.charge.domain.response;

import java.util.List;

public class ChargeWalletResponse {

    private DataBean data;
    private ListBean list;
    private int status;
    private String info;

    public DataBean getData() {
        return data;
    }

    public ListBean getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public static class DataBean {

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * is_bind is an int rather than a boolean, so callers compare it to a number. money is a
     * double, so sums like 0.1 plus 0.2 come out as 0.30000000000000004.
     */
    public static class ListBean {

        private String alipay_account;
        private int is_bind;
        /**
         * Declared as List<?>, so elements can only be read as Object, and nothing but null can be
         * added through this reference.
         */
        private List<?> log;
        private double money;

        public String getAlipay_account() {
            return alipay_account;
        }

        public int getIs_bind() {
            return is_bind;
        }

        public List<?> getLog() {
            return log;
        }

        public double getMoney() {
            return money;
        }

        public void setAlipay_account(String alipay_account) {
            this.alipay_account = alipay_account;
        }

        public void setIs_bind(int is_bind) {
            this.is_bind = is_bind;
        }

        public void setLog(List<?> log) {
            this.log = log;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
