/*
 * Holds a reply in three parts: status and info at the top, a Data of code and message, and a
 * Detail with eleven string fields. Every method only reads or writes one field.
 */
package com.drarotra.merchant.domain.response;

public class AuthDetailResponse {
    private int status;
    private String info;
    /**
     * Both nested objects are null until set, so a caller reading detail fields has to check
     * getDetail first.
     */
    private Data data;
    private Detail detail;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }
    public Detail getDetail() { return detail; }
    public void setDetail(Detail detail) { this.detail = detail; }

    /**
     * Every field is a String, including the ones named for photos. Nothing here checks their
     * form, so any check, such as Validator.isIdCard on id_card or Validator.isPhone on mobile, is
     * up to the caller.
     */
    public static class Detail {
        private String business_license;
        private String store_photos;
        private String id_card_front;
        private String id_card_reverse;
        private String true_name;
        private String id_card;
        private String mobile;
        private String shop_name;
        private String credit_code;
        private String address;
        private String address_detail;

        /**
         * The accessors keep the underscored field names, for example getId_card and setId_card.
         */
        public String getBusiness_license() { return business_license; }
        public void setBusiness_license(String business_license) { this.business_license = business_license; }
        public String getStore_photos() { return store_photos; }
        public void setStore_photos(String store_photos) { this.store_photos = store_photos; }
        public String getId_card_front() { return id_card_front; }
        public void setId_card_front(String id_card_front) { this.id_card_front = id_card_front; }
        public String getId_card_reverse() { return id_card_reverse; }
        public void setId_card_reverse(String id_card_reverse) { this.id_card_reverse = id_card_reverse; }
        public String getTrue_name() { return true_name; }
        public void setTrue_name(String true_name) { this.true_name = true_name; }
        public String getId_card() { return id_card; }
        public void setId_card(String id_card) { this.id_card = id_card; }
        public String getMobile() { return mobile; }
        public void setMobile(String mobile) { this.mobile = mobile; }
        public String getShop_name() { return shop_name; }
        public void setShop_name(String shop_name) { this.shop_name = shop_name; }
        public String getCredit_code() { return credit_code; }
        public void setCredit_code(String credit_code) { this.credit_code = credit_code; }
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public String getAddress_detail() { return address_detail; }
        public void setAddress_detail(String address_detail) { this.address_detail = address_detail; }
    }

    /**
     * Data repeats the code and message pair that AliPayResponse and AuthResponse also declare as
     * their own nested Data; these are separate types, so one cannot be assigned to another.
     */
    public static class Data {
        private int code;
        private String message;

        public int getCode() { return code; }
        public void setCode(int code) { this.code = code; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
    }
}
