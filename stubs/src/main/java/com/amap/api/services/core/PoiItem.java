// Stand-in for the AMap search SDK (it answers from AMap's servers): only the members this app calls.
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId, title, snippet, typeDes, provinceName, cityName, adName;
    private final LatLonPoint point;
    private final int distance;

    public PoiItem(String poiId, LatLonPoint point, String title, String snippet, String typeDes,
                   String provinceName, String cityName, String adName, int distance) {
        this.poiId = poiId; this.point = point; this.title = title; this.snippet = snippet; this.typeDes = typeDes;
        this.provinceName = provinceName; this.cityName = cityName; this.adName = adName; this.distance = distance;
    }

    public String getPoiId() { return poiId; }
    public LatLonPoint getLatLonPoint() { return point; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public String getTypeDes() { return typeDes; }
    public String getProvinceName() { return provinceName; }
    public String getCityName() { return cityName; }
    public String getAdName() { return adName; }
    /** Metres from the search centre, or -1 when the search had none. */
    public int getDistance() { return distance; }
    /** For parking lots: 地下 when the place lies underground, else 地面; empty for other places. */
    public String getParkingType() {
        if (typeDes == null || !typeDes.contains("停车场")) return "";
        return (title + snippet).contains("地下") ? "地下" : "地面";
    }
    @Override public String toString() { return title; }
}
