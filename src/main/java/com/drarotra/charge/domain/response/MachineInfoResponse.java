/*
 * Response describing one charging machine: an int status, an info String, a DataBean with code
 * and message, and a ListBean holding one gun's details. Although named list, it is a single
 * ListBean object, not a collection.
 */
package com.drarotra.charge.domain.response;

public class MachineInfoResponse {

    private int status;
    private ListBean list;
    private String info;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public ListBean getList() {
        return list;
    }

    public String getInfo() {
        return info;
    }

    public DataBean getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * connect_status carries the int code and connect_status_str a String; the two are set
     * independently, so nothing here keeps them consistent.
     */
    public static class ListBean {

        private String gunid;
        /**
         * price is a String, so it must be parsed before arithmetic; a null or non-numeric value
         * makes Double.parseDouble throw.
         */
        private String price;
        private String connect_status_str;
        private String order_no;
        private int connect_status;
        private String machine_id;
        /**
         * is_show_pay and is_wallet_pay are int flags rather than booleans, and default to 0 when
         * never set.
         */
        private int is_show_pay;
        private int is_wallet_pay;

        public String getGunid() {
            return gunid;
        }

        public String getPrice() {
            return price;
        }

        public String getConnect_status_str() {
            return connect_status_str;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getConnect_status() {
            return connect_status;
        }

        public String getMachine_id() {
            return machine_id;
        }

        public int getIs_show_pay() {
            return is_show_pay;
        }

        public int getIs_wallet_pay() {
            return is_wallet_pay;
        }

        public void setGunid(String gunid) {
            this.gunid = gunid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setConnect_status_str(String connect_status_str) {
            this.connect_status_str = connect_status_str;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setConnect_status(int connect_status) {
            this.connect_status = connect_status;
        }

        public void setMachine_id(String machine_id) {
            this.machine_id = machine_id;
        }

        public void setIs_show_pay(int is_show_pay) {
            this.is_show_pay = is_show_pay;
        }

        public void setIs_wallet_pay(int is_wallet_pay) {
            this.is_wallet_pay = is_wallet_pay;
        }
    }

    /**
     * Same shape as the DataBean types in the other responses, but a separate class, so instances
     * are not interchangeable.
     */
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
