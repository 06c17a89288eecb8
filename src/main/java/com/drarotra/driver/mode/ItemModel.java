package com.drarotra.driver.mode;

/**
 * One recharge amount: money1 is paid, money2 the credited amount (empty for prepaid charging).
 */
public class ItemModel extends Mode {

    private String money1;
    private String money2;

    public String getMoney1() {
        return money1;
    }

    public String getMoney2() {
        return money2;
    }

    public void setMoney1(String money1) {
        this.money1 = money1;
    }

    public void setMoney2(String money2) {
        this.money2 = money2;
    }
}
