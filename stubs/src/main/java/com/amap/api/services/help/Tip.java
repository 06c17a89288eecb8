// Stand-in for the AMap search SDK (it answers from AMap's servers): only the members this app calls.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String poiId, name, address, district;
    private final LatLonPoint point;

    Tip(String poiId, String name, String address, String district, LatLonPoint point) {
        this.poiId = poiId; this.name = name; this.address = address; this.district = district; this.point = point;
    }

    public String getPoiID() { return poiId; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public String getDistrict() { return district; }
    public LatLonPoint getPoint() { return point; }
    @Override public String toString() { return name; }
}
