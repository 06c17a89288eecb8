/*
 * Response for a charge order's detail, holding a DataBean with an int code and String message, an
 * info String, and the detail record itself. The detail field is typed as MqttBean, so values read
 * through getDetail follow MqttBean's types, for example now_soc as a double. DetailBean is a
 * separate nested holder whose same-named fields are mostly Strings, and it adds
 * start_charging_date, machine_id, user_id and gunid. getDetail never returns a DetailBean. All
 * members are plain accessors with no checks.
 */
package com.drarotra.charge.domain.response;

import com.drarotra.charge.domain.bean.MqttBean;

public class ChargeOrderDetailResponse {

    private DataBean data;
    private String info;
    /**
     * Null until setDetail runs, so getDetail().getNow_soc() throws NullPointerException on a
     * response without detail.
     */
    private MqttBean detail;

    public DataBean getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public MqttBean getDetail() {
        return detail;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setDetail(MqttBean detail) {
        this.detail = detail;
    }

    /**
     * code defaults to 0 and message to null when never set; nothing here decides which codes mean
     * success.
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

    /**
     * Numeric-looking values such as now_soc and dc_voltage are Strings here, so a caller must
     * parse them. For example, Double.parseDouble("85.5") gives 85.5, while a null or non-numeric
     * value makes that call throw.
     */
    public static class DetailBean {

        private String now_soc;
        private String dc_electricity;
        private String order_status;
        private String surplus_charging_date;
        private String dc_voltage;
        private String start_charging_date;
        private String total_chargeing_date;
        /**
         * charging_face is the one int field in DetailBean, while MqttBean holds it as a double.
         */
        private int charging_face;
        private String end_charging_date;
        private String order_no;
        private String total_chargeing_elequantity;
        /**
         * machine_id and user_id have no counterpart in MqttBean.
         */
        private String machine_id;
        private String user_id;
        private String gunid;//枪口

        public int getCharging_face() {
            return charging_face;
        }

        public String getDc_electricity() {
            return dc_electricity;
        }

        public String getDc_voltage() {
            return dc_voltage;
        }

        public String getNow_soc() {
            return now_soc;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getStart_charging_date() {
            return start_charging_date;
        }

        public String getSurplus_charging_date() {
            return surplus_charging_date;
        }

        public String getTotal_chargeing_date() {
            return total_chargeing_date;
        }

        public String getTotal_chargeing_elequantity() {
            return total_chargeing_elequantity;
        }

        public void setCharging_face(int charging_face) {
            this.charging_face = charging_face;
        }

        public void setDc_electricity(String dc_electricity) {
            this.dc_electricity = dc_electricity;
        }

        public void setDc_voltage(String dc_voltage) {
            this.dc_voltage = dc_voltage;
        }

        public void setNow_soc(String now_soc) {
            this.now_soc = now_soc;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }


        public void setStart_charging_date(String start_charging_date) {
            this.start_charging_date = start_charging_date;
        }

        public void setSurplus_charging_date(String surplus_charging_date) {
            this.surplus_charging_date = surplus_charging_date;
        }

        public void setTotal_chargeing_date(String total_chargeing_date) {
            this.total_chargeing_date = total_chargeing_date;
        }

        public void setTotal_chargeing_elequantity(String total_chargeing_elequantity) {
            this.total_chargeing_elequantity = total_chargeing_elequantity;
        }

        public String getMachine_id() {
            return machine_id;
        }

        public void setMachine_id(String machine_id) {
            this.machine_id = machine_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getGunid() {
            return gunid;
        }

        public void setGunid(String gunid) {
            this.gunid = gunid;
        }
    }
}
