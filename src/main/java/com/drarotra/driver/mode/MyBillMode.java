/*
 * Holds one bill line: a station name, an order number, a double money amount and an int state;
 * because money is a double, amounts should be rounded before display, and an unset state reads as
 * 0.
 */
package com.drarotra.driver.mode;

public class MyBillMode {

    private String station;
    private double money;
    private String orderno;
    private int state;

    public String getStation() {
        return station;
    }

    public double getMoney() {
        return money;
    }

    public String getOrderno() {
        return orderno;
    }

    public int getState() {
        return state;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setState(int state) {
        this.state = state;
    }
}
