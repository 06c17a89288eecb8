// Stand-in for the AMap location SDK (a device: the position comes from system properties): only the members this app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
