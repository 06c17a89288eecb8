/*
 * Holds a tracking reply: a status, an info string, a nested code and message pair, and one Detail
 * under the field named list. Detail pairs a tracking number and a company name with a list of
 * Traces, each made of a station text and a time string. Nothing here sorts or parses the traces,
 * so their order and time format are whatever the setter received.
 */
package com.drarotra.merchant.domain.response;

import java.util.List;

public class LogisticsResponse {
    private int status;
    private String info;
    private Data data;
    /**
     * A single Detail, not a collection, despite the name; it stays null until setList runs.
     */
    private Detail list;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }
    public Detail getList() { return list; }
    public void setList(Detail list) { this.list = list; }

    public static class Detail {
        private String express_no;
        private String express_company;
        private List<Traces> traces;

        public String getExpress_no() { return express_no; }
        public void setExpress_no(String express_no) { this.express_no = express_no; }
        public String getExpress_company() { return express_company; }
        public void setExpress_company(String express_company) { this.express_company = express_company; }
        public List<Traces> getTraces() { return traces; }
        public void setTraces(List<Traces> traces) { this.traces = traces; }

        public static class Traces {
            private String accept_station;
            /**
             * Kept as a string, so comparing or ordering two times means parsing them first.
             */
            private String accept_time;

            public String getAccept_station() { return accept_station; }
            public void setAccept_station(String accept_station) { this.accept_station = accept_station; }
            public String getAccept_time() { return accept_time; }
            public void setAccept_time(String accept_time) { this.accept_time = accept_time; }
        }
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
