/*
 * Plain data holder for a driver's wallet: balance, deposit, deposit paid, a status code, info
 * text and a nested code/message DataBean, each with a bare getter and setter and no validation.
 */
package com.drarotra.wallet.domain.response;

public class DriverWalletResponse {
    private DataBean data;
    /**
     * The getters return double, but the setters for deposit, money and pay_deposit take int, so
     * values set through them are whole numbers.
     */
    private double deposit;
    private String info;
    private double money;
    private double pay_deposit;
    private int status;

    public DataBean getData() {
        return data;
    }

    public double getDeposit() {
        return deposit;
    }

    public String getInfo() {
        return info;
    }

    public double getMoney() {
        return money;
    }

    public double getPay_deposit() {
        return pay_deposit;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setPay_deposit(int pay_deposit) {
        this.pay_deposit = pay_deposit;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Same code and message shape as the DataBean in the other response classes, but a distinct
     * type.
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
}
