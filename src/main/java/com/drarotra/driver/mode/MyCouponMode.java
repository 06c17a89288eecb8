package com.drarotra.driver.mode;

/**
 * One coupon of my coupons: its value and validity text.
 */
public class MyCouponMode extends Mode {

    private String time;
    private int money;

    public String getTime() {
        return time;
    }

    public int getMoney() {
        return money;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
