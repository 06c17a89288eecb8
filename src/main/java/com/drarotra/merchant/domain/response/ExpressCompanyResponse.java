/*
 * Holds a status, an info string, a nested code and message pair, and one shipper record under the
 * field named list. Despite that name, list is a single ListBean, not a collection, so it holds at
 * most one name and code pair and is null until setList runs.
 */
package com.drarotra.merchant.domain.response;

public class ExpressCompanyResponse {
    private int status;
    private String info;
    private Data data;
    private ListBean list;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }
    public ListBean getList() { return list; }
    public void setList(ListBean list) { this.list = list; }

    public static class ListBean {
        /**
         * These fields begin with a capital letter, and the getters and setters keep that
         * spelling, so any code that matches on names must use ShipperName and ShipperCode exactly
         * as written.
         */
        private String ShipperName;
        private String ShipperCode;

        public String getShipperName() { return ShipperName; }
        public void setShipperName(String ShipperName) { this.ShipperName = ShipperName; }
        public String getShipperCode() { return ShipperCode; }
        public void setShipperCode(String ShipperCode) { this.ShipperCode = ShipperCode; }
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
