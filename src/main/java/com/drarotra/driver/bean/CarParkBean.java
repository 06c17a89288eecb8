/*
 * Holds one parking location for the map. It keeps an AMap LatLonPoint, a longitude/latitude pair,
 * a second latitudes/longitudes pair, address and region strings and a parking type string. All of
 * these come in through the single constructor and are read back through getters.
 */
package com.drarotra.driver.bean;

import com.amap.api.services.core.LatLonPoint;

public class CarParkBean {
    private LatLonPoint llp;
    private String text;
    private double longitude;
    private double latitude;
    /**
     * detailAddress, province and city are public and can be reassigned directly. Every other
     * field has no setter, so it is fixed once the constructor returns.
     */
    public String detailAddress;
    public String province;
    public String city;
    private String adName;
    private String parkingType;
    private LatLonPoint enter;
    private double longitudes;
    private double latitudes;



    /**
     * Watch the argument order: longitude comes before latitude, but latitudes comes before
     * longitudes. The last two are boxed Double values unboxed into double fields, so passing null
     * for either throws NullPointerException.
     */
    public CarParkBean(LatLonPoint llp,double longitude,double latitude, String detailAddress, String text,String province, String city, String adName,String parkingType, Double latitudes ,Double longitudes) {
        this.llp = llp;
        this.longitude=longitude;
        this.latitude=latitude;
        this.text = text;
        this.detailAddress = detailAddress;
        this.province = province;
        this.city = city;
        this.adName= adName;
        this.parkingType = parkingType;
        this.enter= enter;
        this.longitudes=longitudes;
        this.latitudes=latitudes;
    }

    public String getAdName() {
        return adName;
    }

    public String getCity() {
        return city;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public LatLonPoint getEnter() {
        return enter;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLatitudes() {
        return latitudes;
    }

    public LatLonPoint getLlp() {
        return llp;
    }



    public double getLongitude() {
        return longitude;
    }

    public double getLongitudes() {
        return longitudes;
    }

    public String getParkingType() {
        return parkingType;
    }

    public String getProvince() {
        return province;
    }

    public String getText() {
        return text;
    }
}
