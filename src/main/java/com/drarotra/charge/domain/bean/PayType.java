/*
 * Selectable payment option holding an id, a source code, a display name, an amount and a checked
 * flag, all given at construction and changeable through setters.
 */
package com.drarotra.charge.domain.bean;

public class PayType {
    private int id;
    private int source;
    private String payName;
    private double payMoney;
    private boolean isChecked;

    /**
     * With no default constructor, every instance must supply all five values. Nothing is
     * validated, e.g. a negative payMoney is kept as is.
     */
    public PayType(int id, int source, String payName, double payMoney, boolean isChecked) {
        this.id = id;
        this.source = source;
        this.payName = payName;
        this.payMoney = payMoney;
        this.isChecked = isChecked;
    }

    public int getId() {
        return id;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public String getPayName() {
        return payName;
    }

    public int getSource() {
        return source;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
