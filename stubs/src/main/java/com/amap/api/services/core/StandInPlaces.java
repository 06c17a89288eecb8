// Stand-in for the AMap search SDK (it answers from AMap's servers): only the members this app calls.
// Not an SDK class: the stand-in's place list (resource amap/places.csv), distance and delivery helpers.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StandInPlaces {
    public static final int OK = 1000, INVALID_PARAMETER = 1901;

    public static final class Place {
        public final String id, name, type, address, province, city, district;
        public final double lat, lng;

        Place(String[] f) {
            id = f[0]; name = f[1]; type = f[2]; address = f[3]; province = f[4]; city = f[5]; district = f[6];
            lat = Double.parseDouble(f[7]); lng = Double.parseDouble(f[8]);
        }

        public boolean matches(String keyword) {
            return keyword == null || keyword.trim().isEmpty()
                    || name.contains(keyword.trim()) || address.contains(keyword.trim()) || type.contains(keyword.trim());
        }

        /** A city given as 杭州 or 杭州市 matches the place's city (or its province / district). */
        public boolean inCity(String c) {
            if (c == null || c.trim().isEmpty()) return true;
            String a = c.trim().replaceAll("市$", ""), b = city.replaceAll("市$", "");
            return a.equals(b) || province.startsWith(a) || district.startsWith(a);
        }
    }

    private static List<Place> places;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInPlaces() {}

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = StandInPlaces.class.getClassLoader().getResourceAsStream("amap/places.csv")) {
                BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                for (String line; (line = r.readLine()) != null; ) {
                    if (!line.trim().isEmpty() && !line.startsWith("#")) list.add(new Place(line.split(",", -1)));
                }
            } catch (Exception e) {
                throw new IllegalStateException("amap/places.csv missing or malformed", e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        return AMapUtils.calculateLineDistance(new LatLng(lat1, lng1), new LatLng(lat2, lng2));
    }

    public static PoiItem toPoi(Place p, LatLonPoint centre) {
        int d = centre == null ? -1 : (int) Math.round(distance(centre.getLatitude(), centre.getLongitude(), p.lat, p.lng));
        return new PoiItem(p.id, new LatLonPoint(p.lat, p.lng), p.name, p.address, p.type, p.province, p.city, p.district, d);
    }

    /** Answers reach the listener later, on the main looper, as the SDK's do. */
    public static void deliver(Runnable r) { MAIN.post(r); }
}
