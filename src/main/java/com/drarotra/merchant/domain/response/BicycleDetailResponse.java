/*
 * Holds one item's detail reply: status and info, a Data of code and message, and a Detail with
 * image lists, prices, specification strings, yes-or-no integers, option lists of BicycleType and
 * a Business block. Every method only reads or writes one field, and every object or list field is
 * null until set.
 */
package com.drarotra.merchant.domain.response;

import com.drarotra.merchant.domain.bean.ImageBean;
import java.util.List;

public class BicycleDetailResponse {
    private int status;
    private String info;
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

    public static class Detail {
        /**
         * main_pic and detail_pic are separate lists of ImageBean, each entry a path and url pair.
         */
        private List<ImageBean> main_pic;
        private List<ImageBean> detail_pic;
        /**
         * price and fee are doubles, as in GoodsBean, so they carry binary rounding; for example,
         * 0.1 plus 0.2 gives 0.30000000000000004.
         */
        private double price;
        private double fee;
        private String brand;
        private String model;
        /**
         * endurance, max_speed, battery_capacity and voltage are Strings here, while GoodsBean
         * holds doubles for its matching fields. Moving a value between the two needs parsing, and
         * Double.parseDouble throws NumberFormatException on text that is not a number.
         */
        private String endurance;
        private String max_speed;
        private String battery_capacity;
        private String battery_type;
        private String voltage;
        private String authentication;
        /**
         * is_pedal and is_fold are ints where GoodsBean has booleans. They read as 0 when absent,
         * so turning one into a boolean means choosing which values count as true.
         */
        private int is_pedal;
        private int is_fold;
        /**
         * color_name and distribution_type reuse the BicycleType class, so their entries also
         * carry the is_driver_license and is_insurance fields.
         */
        private List<BicycleType> bicycle_type;
        private List<BicycleType> color_name;
        private List<BicycleType> distribution_type;
        private Business business;

        public List<ImageBean> getMain_pic() { return main_pic; }
        public void setMain_pic(List<ImageBean> main_pic) { this.main_pic = main_pic; }
        public List<ImageBean> getDetail_pic() { return detail_pic; }
        public void setDetail_pic(List<ImageBean> detail_pic) { this.detail_pic = detail_pic; }
        public double getPrice() { return price; }
        public void setPrice(double price) { this.price = price; }
        public double getFee() { return fee; }
        public void setFee(double fee) { this.fee = fee; }
        public String getBrand() { return brand; }
        public void setBrand(String brand) { this.brand = brand; }
        public String getModel() { return model; }
        public void setModel(String model) { this.model = model; }
        public String getEndurance() { return endurance; }
        public void setEndurance(String endurance) { this.endurance = endurance; }
        public String getMax_speed() { return max_speed; }
        public void setMax_speed(String max_speed) { this.max_speed = max_speed; }
        public String getBattery_capacity() { return battery_capacity; }
        public void setBattery_capacity(String battery_capacity) { this.battery_capacity = battery_capacity; }
        public String getBattery_type() { return battery_type; }
        public void setBattery_type(String battery_type) { this.battery_type = battery_type; }
        public String getVoltage() { return voltage; }
        public void setVoltage(String voltage) { this.voltage = voltage; }
        public String getAuthentication() { return authentication; }
        public void setAuthentication(String authentication) { this.authentication = authentication; }
        public int getIs_pedal() { return is_pedal; }
        public void setIs_pedal(int is_pedal) { this.is_pedal = is_pedal; }
        public int getIs_fold() { return is_fold; }
        public void setIs_fold(int is_fold) { this.is_fold = is_fold; }
        public List<BicycleType> getBicycle_type() { return bicycle_type; }
        public void setBicycle_type(List<BicycleType> bicycle_type) { this.bicycle_type = bicycle_type; }
        public List<BicycleType> getColor_name() { return color_name; }
        public void setColor_name(List<BicycleType> color_name) { this.color_name = color_name; }
        public List<BicycleType> getDistribution_type() { return distribution_type; }
        public void setDistribution_type(List<BicycleType> distribution_type) { this.distribution_type = distribution_type; }
        public Business getBusiness() { return business; }
        public void setBusiness(Business business) { this.business = business; }

        /**
         * This BicycleType is a different class from BicycleParaResponse.Params.BicycleType: this
         * one has is_driver_license and is_insurance, while that one has checked. Code that uses
         * both must name each through its outer classes.
         */
        public static class BicycleType {
            private int id;
            private String name;
            /**
             * Both flags are plain ints that read as 0 when absent.
             */
            private int is_driver_license;
            private int is_insurance;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public int getIs_driver_license() { return is_driver_license; }
            public void setIs_driver_license(int is_driver_license) { this.is_driver_license = is_driver_license; }
            public int getIs_insurance() { return is_insurance; }
            public void setIs_insurance(int is_insurance) { this.is_insurance = is_insurance; }
        }

        /**
         * Business groups a shop name, two address strings and a mobile string; like Detail's
         * fields, they are unchecked Strings.
         */
        public static class Business {
            private String shop_name;
            private String address;
            private String address_detail;
            private String mobile;

            public String getShop_name() { return shop_name; }
            public void setShop_name(String shop_name) { this.shop_name = shop_name; }
            public String getAddress() { return address; }
            public void setAddress(String address) { this.address = address; }
            public String getAddress_detail() { return address_detail; }
            public void setAddress_detail(String address_detail) { this.address_detail = address_detail; }
            public String getMobile() { return mobile; }
            public void setMobile(String mobile) { this.mobile = mobile; }
        }
    }

    /**
     * The same code and message pair as the other responses' Data, but a separate type.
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
