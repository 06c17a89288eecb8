// Stand-in for the AMap search SDK (it answers from AMap's servers): only the members this app calls.
package com.amap.api.services.nearby;

/** Only named by NearbyListener; this app never searches nearby users. */
public class NearbySearchResult {}
