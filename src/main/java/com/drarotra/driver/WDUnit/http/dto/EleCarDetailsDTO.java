/*
 * Holds the detail of one car read from a server answer: prices, timing strings, battery and size
 * figures, color lists, service and check contacts, insurance lists, pictures, a store and a list
 * of RecommendCar entries. It is Serializable, so the whole object, with its nested StoreDTO and
 * RecommendCar items, can be handed on where Java serialization is used. Each list getter replaces
 * a null field with a fresh empty ArrayList. The map, string, int and StoreDTO getters return the
 * field as it is, so a missing value reads as null or 0.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EleCarDetailsDTO implements Serializable {

    /**
     * pro_no is a list of strings here, unlike the single pro_no string in LeaseCarDTO and
     * RecommendCar.
     */
    private List<String> pro_no;
    private int prod_type;
    /**
     * used_para and para are untyped maps, so each value comes back as Object and must be cast by
     * the reader.
     */
    private Map<String, Object> used_para;
    private Map<String, Object> para;
    private String license_start_time;
    private String checkup_end_time;
    private String jqx_end_time;
    private String factory;
    private String factory_time;
    private String battery_guarantee_year;
    private StoreDTO store_msg;
    private String buy_type;
    private String buy_type_str;
    private List<String> color;
    private List<String> color_name;
    private List<String> color_stock;
    private List<String> color_pic;
    private List<String> color_price;
    private String service_phone;
    private String title;
    private String price;
    private String original_price;
    private String remark;
    private String factory_gone;
    private String battery_life;
    private String battery_kc_time;
    private String battery_mc_time;
    private String seats_num;
    private String trunk_volume;
    private String max_speed;
    private String description;
    private String check_phone;
    private String service_express;
    private String service_remark;
    private String service_auth;
    private String check_username;
    private String check_remark;
    /**
     * An int here, while LeaseCarDetails keeps insurance_paid_desc as a string and the add
     * requests send insurance_paid as a text part.
     */
    private int insurance_paid;
    private List<String> insurance_remark;
    private List<String> insurance_addition;
    private List<String> detail_pic;
    /**
     * Each entry is a RecommendCar with its own id, pro_no, title and small_pic.
     */
    private List<RecommendCar> fav;
    private List<String> pic;

    public List<String> getPro_no() {
        // A null field yields a new empty ArrayList that is not stored back. Each call made while
        // the field is null returns a different list, and anything added to it is lost. Once the
        // field is set, the same live list is returned. Every list getter below follows this rule.
        return pro_no == null ? new ArrayList<String>() : pro_no;
    }

    public int getProd_type() {
        return prod_type;
    }

    public Map<String, Object> getUsed_para() {
        // Unlike the list getters, this returns null when no map came, so callers must check it
        // before reading keys; getPara behaves the same way.
        return used_para;
    }

    public Map<String, Object> getPara() {
        return para;
    }

    public String getLicense_start_time() {
        return license_start_time;
    }

    public String getCheckup_end_time() {
        return checkup_end_time;
    }

    public String getJqx_end_time() {
        return jqx_end_time;
    }

    public String getFactory() {
        return factory;
    }

    public String getFactory_time() {
        return factory_time;
    }

    public String getBattery_guarantee_year() {
        return battery_guarantee_year;
    }

    public StoreDTO getStore_msg() {
        // May be null, because no empty StoreDTO is put in its place.
        return store_msg;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public String getBuy_type_str() {
        return buy_type_str;
    }

    public List<String> getColor() {
        // The five color lists are defaulted one by one, so one can be empty while another has
        // items. Code that walks them by a shared index must bound the index by each list's size.
        return color == null ? new ArrayList<String>() : color;
    }

    public List<String> getColor_name() {
        return color_name == null ? new ArrayList<String>() : color_name;
    }

    public List<String> getColor_stock() {
        return color_stock == null ? new ArrayList<String>() : color_stock;
    }

    public List<String> getColor_pic() {
        return color_pic == null ? new ArrayList<String>() : color_pic;
    }

    public List<String> getColor_price() {
        return color_price == null ? new ArrayList<String>() : color_price;
    }

    public String getService_phone() {
        return service_phone;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getRemark() {
        return remark;
    }

    public String getFactory_gone() {
        return factory_gone;
    }

    public String getBattery_life() {
        return battery_life;
    }

    public String getBattery_kc_time() {
        return battery_kc_time;
    }

    public String getBattery_mc_time() {
        return battery_mc_time;
    }

    public String getSeats_num() {
        return seats_num;
    }

    public String getTrunk_volume() {
        return trunk_volume;
    }

    public String getMax_speed() {
        return max_speed;
    }

    public String getDescription() {
        return description;
    }

    public String getCheck_phone() {
        return check_phone;
    }

    public String getService_express() {
        return service_express;
    }

    public String getService_remark() {
        return service_remark;
    }

    public String getService_auth() {
        return service_auth;
    }

    public String getCheck_username() {
        return check_username;
    }

    public String getCheck_remark() {
        return check_remark;
    }

    public int getInsurance_paid() {
        // Reads 0 when the value is absent.
        return insurance_paid;
    }

    public List<String> getInsurance_remark() {
        return insurance_remark == null ? new ArrayList<String>() : insurance_remark;
    }

    public List<String> getInsurance_addition() {
        return insurance_addition == null ? new ArrayList<String>() : insurance_addition;
    }

    public List<String> getDetail_pic() {
        return detail_pic == null ? new ArrayList<String>() : detail_pic;
    }

    public List<RecommendCar> getFav() {
        return fav == null ? new ArrayList<RecommendCar>() : fav;
    }

    public List<String> getPic() {
        return pic == null ? new ArrayList<String>() : pic;
    }
}
