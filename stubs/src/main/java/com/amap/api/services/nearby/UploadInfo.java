// Stand-in for the AMap search SDK (it answers from AMap's servers): only the members this app calls.
package com.amap.api.services.nearby;

import com.amap.api.services.core.LatLonPoint;

public class UploadInfo {
    private int coordType;
    private LatLonPoint point;
    private String userID;

    public void setCoordType(int t) { coordType = t; }
    public int getCoordType() { return coordType; }
    public void setPoint(LatLonPoint p) { point = p; }
    public LatLonPoint getPoint() { return point; }
    public void setUserID(String id) { userID = id; }
    public String getUserID() { return userID; }
}
