// Stand-in for the AMap navigation SDK 5.x-6.x (not served; needs native code): only the members this app calls.
package com.amap.api.navi;

public class AMapNaviViewOptions {
    private boolean screenAlwaysBright = true;

    public void setScreenAlwaysBright(boolean b) { screenAlwaysBright = b; }
    public boolean isScreenAlwaysBright() { return screenAlwaysBright; }
}
