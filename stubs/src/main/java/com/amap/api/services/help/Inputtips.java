// Stand-in for the AMap search SDK (it answers from AMap's servers): only the members this app calls.
// Tips are the places whose name or address contains the keyword, those in the query's city first
// (only those when the query is city-limited), at most 10.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener { void onGetInputtips(List<Tip> tips, int rCode); }

    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) { this.query = query; }

    public void setQuery(InputtipsQuery q) { query = q; }
    public void setInputtipsListener(InputtipsListener l) { listener = l; }

    public void requestInputtipsAsyn() {
        final InputtipsQuery q = query;
        final InputtipsListener l = listener;
        if (q == null || q.getKeyword() == null || q.getKeyword().trim().isEmpty()) {
            StandInPlaces.deliver(() -> { if (l != null) l.onGetInputtips(new ArrayList<>(), StandInPlaces.INVALID_PARAMETER); });
            return;
        }
        String k = q.getKeyword().trim();
        List<Tip> in = new ArrayList<>(), out = new ArrayList<>();
        for (StandInPlaces.Place p : StandInPlaces.all()) {
            if (!p.name.contains(k) && !p.address.contains(k)) continue;
            Tip t = new Tip(p.id, p.name, p.address, p.province + p.city + p.district, new LatLonPoint(p.lat, p.lng));
            if (p.inCity(q.getCity())) in.add(t); else if (!q.getCityLimit()) out.add(t);
        }
        in.addAll(out);
        final List<Tip> tips = new ArrayList<>(in.subList(0, Math.min(10, in.size())));
        StandInPlaces.deliver(() -> { if (l != null) l.onGetInputtips(tips, StandInPlaces.OK); });
    }
}
