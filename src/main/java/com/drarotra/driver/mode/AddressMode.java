/*
 * A plain holder with one getter and one setter per field and no checks.
 */
package com.drarotra.driver.mode;

/**
 * One shipping address of the address list; is_default is "1" for the default address.
 */
public class AddressMode extends Mode {

    /**
     * The only numeric field; all other fields are strings.
     */
    private int address_id;
    private String addressee;
    /**
     * The phone number is kept as text.
     */
    private String phone;
    /**
     * region and address are separate strings; nothing here joins them.
     */
    private String region;
    private String address;
    /**
     * Kept as a string, so a default check compares text, not a number.
     */
    private String is_default;

    public int getAddress_id() {
        return address_id;
    }

    public String getAddressee() {
        return addressee;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegion() {
        return region;
    }

    public String getAddress() {
        return address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
