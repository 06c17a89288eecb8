// Stand-in for the AMap location SDK (a device: the position comes from system properties): only the members this app calls.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0, LOCATION_TYPE_GPS = 1, LOCATION_TYPE_WIFI = 5;
    /**
     * errorCode is never set in this stub, so getErrorCode always returns LOCATION_SUCCESS, unlike
     * the real SDK, which reports a non-zero code when a fix fails.
     */
    int errorCode, locationType = LOCATION_TYPE_GPS, gpsAccuracyStatus = 1;
    String errorInfo = "success", address = "", country = "", province = "", city = "", district = "", street = "",
            streetNum = "", cityCode = "", adCode = "", aoiName = "", buildingId = "", floor = "";

    public AMapLocation(String provider) { super(provider); }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public int getLocationType() { return locationType; }
    public String getAddress() { return address; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getStreetNum() { return streetNum; }
    public String getCityCode() { return cityCode; }
    public String getAdCode() { return adCode; }
    public String getAoiName() { return aoiName; }
    public String getBuildingId() { return buildingId; }
    public String getFloor() { return floor; }
    public int getGpsAccuracyStatus() { return gpsAccuracyStatus; }
}
