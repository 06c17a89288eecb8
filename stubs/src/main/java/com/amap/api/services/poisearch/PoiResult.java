// Stand-in for the AMap search SDK (it answers from AMap's servers): only the members this app calls.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.List;

public final class PoiResult {
    private final PoiSearch.Query query;
    private final PoiSearch.SearchBound bound;
    private final ArrayList<PoiItem> pois;
    private final List<SuggestionCity> cities;
    private final int pageCount;

    PoiResult(PoiSearch.Query query, PoiSearch.SearchBound bound, ArrayList<PoiItem> pois, List<SuggestionCity> cities, int pageCount) {
        this.query = query; this.bound = bound; this.pois = pois; this.cities = cities; this.pageCount = pageCount;
    }

    public PoiSearch.Query getQuery() { return query; }
    public PoiSearch.SearchBound getBound() { return bound; }
    public ArrayList<PoiItem> getPois() { return pois; }
    public int getPageCount() { return pageCount; }
    public List<SuggestionCity> getSearchSuggestionCitys() { return cities; }
    /**
     * This stub always returns an empty list, whereas the SDK can suggest keywords from its
     * servers when a search finds nothing.
     */
    public List<String> getSearchSuggestionKeywords() { return new ArrayList<>(); }
}
