/*
 * Holds one wallet record: a creation time string, an int pay_type and a double price; it extends
 * Mode, so it is Serializable, and pay_type reads 0 when never set.
 */
package com.drarotra.driver.mode;

public class WalletMode extends Mode {

    private String create_time;
    private int pay_type;
    private double price;

    public String getCreate_time() {
        return create_time;
    }

    public int getPay_type() {
        return pay_type;
    }

    public double getPrice() {
        return price;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
