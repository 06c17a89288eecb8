/*
 * Plain data holder for a wallet response: a top-level status and info text, a nested DataBean
 * with a code and message, and a ListBean with account and balance details. Every member is a bare
 * getter or setter with no checks, so any object field stays null and any number stays zero until
 * something sets it.
 */
package com.drarotra.wallet.domain.response;

import java.util.List;

public class ChargeWalletResponse {
    private DataBean data;
    private String info;
    /**
     * Holds the account details; it is null when never set, so read it only after a null check.
     */
    private ListBean list;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public ListBean getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ListBean {
        /**
         * These field names keep their underscores, so they line up with underscored key names;
         * renaming one changes the name a reflection-based mapper such as Gson looks for.
         */
        private String alipay_account;
        private int is_bind;
        /**
         * The element type is left open, so code reading the entries must cast each one itself.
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
}
