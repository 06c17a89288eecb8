/*
 * Holds a reply of status and info, a Data of code and message, and a Params object with three
 * option lists, each made of BicycleType entries that have an id, a name and a checked flag.
 */
package com.drarotra.merchant.domain.response;

import java.util.List;

public class BicycleParaResponse {
    private int status;
    private String info;
    private Data data;
    /**
     * Despite its name and getList, this field is a single Params object, not a List.
     */
    private Params list;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }
    public Params getList() { return list; }
    public void setList(Params list) { this.list = list; }

    public static class Params {
        private List<BicycleType> bicycle_type;
        /**
         * bicycle_color and distribution are also typed as BicycleType lists, so all three lists
         * share the same entry shape.
         */
        private List<BicycleType> bicycle_color;
        private List<BicycleType> distribution;

        public List<BicycleType> getBicycle_type() { return bicycle_type; }
        public void setBicycle_type(List<BicycleType> bicycle_type) { this.bicycle_type = bicycle_type; }
        public List<BicycleType> getBicycle_color() { return bicycle_color; }
        public void setBicycle_color(List<BicycleType> bicycle_color) { this.bicycle_color = bicycle_color; }
        public List<BicycleType> getDistribution() { return distribution; }
        public void setDistribution(List<BicycleType> distribution) { this.distribution = distribution; }

        public static class BicycleType {
            private int id;
            private String name;
            /**
             * checked starts false on every entry until setChecked is called, and nothing here
             * limits how many entries per list are checked.
             */
            private boolean checked;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public boolean isChecked() { return checked; }
            public void setChecked(boolean checked) { this.checked = checked; }
        }
    }

    /**
     * This is separate from the Data classes of the other responses, though its fields match.
     */
    public static class Data {
        private int code;
        private String message;

        public int getCode() { return code; }
        public void setCode(int code) { this.code = code; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
    }
}
