// Stand-in for the AMap navigation SDK 5.x-6.x (not served; needs native code): only the members this app calls.
package com.autonavi.tbt;

/** Only named in AMapNaviListener; the stand-in engine never sends one. */
public class TrafficFacilityInfo {}
