// Stand-in for the AMap search SDK (it answers from AMap's servers): only the members this app calls.
// Answers from the stand-in's place list: keyword and type matched, city filtered, bound (centre +
// radius) filtered and sorted by distance, then paged (pages count from 1; 0 reads as 1).
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword, type, city;
        private int pageSize = 20, pageNum = 1;

        public Query(String keyword, String type, String city) { this.keyword = keyword; this.type = type; this.city = city; }

        public void setPageSize(int n) { pageSize = n <= 0 ? 20 : Math.min(n, 50); }
        public void setPageNum(int n) { pageNum = Math.max(1, n); }
        public int getPageSize() { return pageSize; }
        public int getPageNum() { return pageNum; }
        public String getQueryString() { return keyword; }
        public String getCategory() { return type; }
        public String getCity() { return city; }

        @Override public boolean equals(Object o) {
            if (!(o instanceof Query)) return false;
            Query q = (Query) o;
            return Objects.equals(norm(keyword), norm(q.keyword)) && Objects.equals(norm(type), norm(q.type))
                    && Objects.equals(norm(city), norm(q.city)) && pageSize == q.pageSize && pageNum == q.pageNum;
        }
        @Override public int hashCode() { return Objects.hash(norm(keyword), norm(type), norm(city), pageSize, pageNum); }
        private static String norm(String s) { return s == null ? "" : s; }
    }

    public static class SearchBound {
        private final LatLonPoint centre;
        private final int radius;

        public SearchBound(LatLonPoint centre, int radiusInMeters) { this.centre = centre; this.radius = radiusInMeters; }

        public LatLonPoint getCenter() { return centre; }
        public int getRange() { return radius; }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored in this stub, while the SDK's PoiSearch uses it to read the app's
     * AMap key and reach AMap's servers.
     */
    public PoiSearch(Context context, Query query) { this.query = query; }

    public void setQuery(Query q) { query = q; }
    public void setBound(SearchBound b) { bound = b; }
    public void setOnPoiSearchListener(OnPoiSearchListener l) { listener = l; }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        final OnPoiSearchListener l = listener;
        if (q == null || (isBlank(q.keyword) && isBlank(q.type) && b == null)) {
            StandInPlaces.deliver(() -> { if (l != null) l.onPoiSearched(null, StandInPlaces.INVALID_PARAMETER); });
            return;
        }
        List<StandInPlaces.Place> hits = new ArrayList<>(), elsewhere = new ArrayList<>();
        for (StandInPlaces.Place p : StandInPlaces.all()) {
            if (!p.matches(q.keyword) || !ofType(p, q.type)) continue;
            if (b != null && StandInPlaces.distance(b.centre.getLatitude(), b.centre.getLongitude(), p.lat, p.lng) > b.radius) continue;
            (p.inCity(q.city) ? hits : elsewhere).add(p);
        }
        if (b != null) hits.sort(Comparator.comparingDouble(p -> StandInPlaces.distance(b.centre.getLatitude(), b.centre.getLongitude(), p.lat, p.lng)));
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = (q.pageNum - 1) * q.pageSize;
        for (int i = from; i < Math.min(hits.size(), from + q.pageSize); i++) page.add(StandInPlaces.toPoi(hits.get(i), b == null ? null : b.centre));
        List<SuggestionCity> cities = new ArrayList<>();
        if (hits.isEmpty()) {
            Map<String, Integer> count = new LinkedHashMap<>();
            for (StandInPlaces.Place p : elsewhere) count.merge(p.city, 1, Integer::sum);
            for (Map.Entry<String, Integer> e : count.entrySet()) cities.add(new SuggestionCity(e.getKey(), e.getValue()));
        }
        final PoiResult result = new PoiResult(q, b, page, cities, (hits.size() + q.pageSize - 1) / q.pageSize);
        StandInPlaces.deliver(() -> { if (l != null) l.onPoiSearched(result, StandInPlaces.OK); });
    }

    private static boolean isBlank(String s) { return s == null || s.trim().isEmpty(); }

    /** A type list is split on "|"; a place matches when its type contains one of the entries. */
    private static boolean ofType(StandInPlaces.Place p, String type) {
        if (isBlank(type)) return true;
        for (String t : type.split("\\|")) if (!t.trim().isEmpty() && p.type.contains(t.trim())) return true;
        return false;
    }
}
