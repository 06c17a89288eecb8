/*
 * Result of a price calculation: an int status, an info String and a nested RtnBean carrying
 * amount and charging_face as doubles.
 */
package com.drarotra.charge.domain.response;

public class CalculatePriceResponse {

    private int status;
    private RtnBean rtn;
    private String info;

    public int getStatus() {
        return status;
    }

    public RtnBean getRtn() {
        return rtn;
    }

    public String getInfo() {
        return info;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRtn(RtnBean rtn) {
        this.rtn = rtn;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * rtn stays null until set, so getRtn().getAmount() throws NullPointerException when the
     * result has no rtn; check for null before reading.
     */
    public static class RtnBean {

        private double amount;
        private double charging_face;

        public double getAmount() {
            return amount;
        }

        public double getCharging_face() {
            return charging_face;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCharging_face(double charging_face) {
            this.charging_face = charging_face;
        }
    }
}
