// Stand-in for the AMap search SDK (it answers from AMap's servers): only the members this app calls.
package com.amap.api.services.route;

/** Only named by OnRouteSearchListener; this app plans drive routes only. */
public class WalkRouteResult {}
