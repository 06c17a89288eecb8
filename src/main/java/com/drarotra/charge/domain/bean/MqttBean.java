/*
 * Mutable data holder for one charging record, with one private field per value and a plain getter
 * and setter for each. No method validates or derives anything. Numeric fields start at 0 and
 * String fields at null until a setter runs, so a reader cannot tell a reported zero from a value
 * never set. ChargeOrderDetailResponse reuses this class as its detail, so these field types are
 * what that response exposes.
 */
package com.drarotra.charge.domain.bean;

public class MqttBean {
    /**
     * type, strategy, order_status, charge_status and charge_start_mode are bare int codes; no
     * constants or checks limit their range here.
     */
    private int type;
    /**
     * charging_face is a double here but an int in ChargeOrderDetailResponse.DetailBean, so a
     * value such as 12.5 fits this field but not that one.
     */
    private double charging_face;
    private int strategy;
    private String order_no;
    /**
     * surplus_charging_date is an int, while end_charging_date and total_chargeing_date are
     * Strings; DetailBean holds all three as Strings.
     */
    private int surplus_charging_date;
    /**
     * The aca, acb and acc voltages and electricities are Strings, whereas dc_voltage and
     * dc_electricity are doubles, so only the dc pair can be used in arithmetic without parsing.
     */
    private String acb_voltage;
    private double total_chargeing_elequantity;
    private int order_status;
    private int charge_start_mode;
    private String acc_voltage;
    /**
     * before_charging_meter and charging_meter are Strings, so a difference between them needs
     * parsing first, e.g. "10.5" and "12.0" parse to a 1.5 gap.
     */
    private String before_charging_meter;
    private double dc_voltage;
    private int charge_status;
    private String aca_electricity;
    private double dc_electricity;
    private String acc_electricity;
    private String end_charging_date;
    private String total_chargeing_date;
    private String acb_electricity;
    /**
     * now_soc is a double here but a String in DetailBean, so code moving values between the two
     * types must convert.
     */
    private double now_soc;
    private String charging_meter;
    private String aca_voltage;
    private String info;

    public String getAca_electricity() {
        return aca_electricity;
    }

    public String getAca_voltage() {
        return aca_voltage;
    }

    public String getAcb_electricity() {
        return acb_electricity;
    }

    public String getAcb_voltage() {
        return acb_voltage;
    }

    public String getAcc_electricity() {
        return acc_electricity;
    }

    public String getAcc_voltage() {
        return acc_voltage;
    }

    public String getBefore_charging_meter() {
        return before_charging_meter;
    }

    public int getCharge_start_mode() {
        return charge_start_mode;
    }

    public int getCharge_status() {
        return charge_status;
    }

    public double getCharging_face() {
        return charging_face;
    }

    public String getCharging_meter() {
        return charging_meter;
    }

    public double getDc_electricity() {
        return dc_electricity;
    }

    public double getDc_voltage() {
        return dc_voltage;
    }

    public String getEnd_charging_date() {
        return end_charging_date;
    }

    public String getInfo() {
        return info;
    }

    public double getNow_soc() {
        return now_soc;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getStrategy() {
        return strategy;
    }

    public int getSurplus_charging_date() {
        return surplus_charging_date;
    }

    public String getTotal_chargeing_date() {
        return total_chargeing_date;
    }

    public double getTotal_chargeing_elequantity() {
        return total_chargeing_elequantity;
    }

    public int getType() {
        return type;
    }

    public void setAca_electricity(String aca_electricity) {
        this.aca_electricity = aca_electricity;
    }

    public void setAca_voltage(String aca_voltage) {
        this.aca_voltage = aca_voltage;
    }

    public void setAcb_electricity(String acb_electricity) {
        this.acb_electricity = acb_electricity;
    }

    public void setAcb_voltage(String acb_voltage) {
        this.acb_voltage = acb_voltage;
    }

    public void setAcc_electricity(String acc_electricity) {
        this.acc_electricity = acc_electricity;
    }

    public void setAcc_voltage(String acc_voltage) {
        this.acc_voltage = acc_voltage;
    }

    public void setBefore_charging_meter(String before_charging_meter) {
        this.before_charging_meter = before_charging_meter;
    }

    public void setCharge_start_mode(int charge_start_mode) {
        this.charge_start_mode = charge_start_mode;
    }

    public void setCharge_status(int charge_status) {
        this.charge_status = charge_status;
    }

    public void setCharging_face(double charging_face) {
        this.charging_face = charging_face;
    }

    public void setCharging_meter(String charging_meter) {
        this.charging_meter = charging_meter;
    }

    public void setDc_electricity(double dc_electricity) {
        this.dc_electricity = dc_electricity;
    }

    public void setDc_voltage(double dc_voltage) {
        this.dc_voltage = dc_voltage;
    }

    public void setEnd_charging_date(String end_charging_date) {
        this.end_charging_date = end_charging_date;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setNow_soc(double now_soc) {
        this.now_soc = now_soc;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    /**
     * Takes an int, unlike DetailBean.setSurplus_charging_date, which takes a String.
     */
    public void setSurplus_charging_date(int surplus_charging_date) {
        this.surplus_charging_date = surplus_charging_date;
    }

    public void setTotal_chargeing_date(String total_chargeing_date) {
        this.total_chargeing_date = total_chargeing_date;
    }

    public void setTotal_chargeing_elequantity(double total_chargeing_elequantity) {
        this.total_chargeing_elequantity = total_chargeing_elequantity;
    }

    public void setType(int type) {
        this.type = type;
    }
}
