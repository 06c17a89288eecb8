/*
 * Holder for one line of a shipment's trace: the message, its time text and a type flag, each with
 * a plain getter and setter.
 */
package com.drarotra.driver.mode;

/**
 * One logistics trace line; type marks the newest node.
 */
public class LogisticsData extends Mode {

    private String message;
    private String add_time;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int type;

    public String getMessage() {
        return message;
    }

    public String getAdd_time() {
        return add_time;
    }

    public int getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
