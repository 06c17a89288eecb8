// Stand-in for the AMap search SDK (it answers from AMap's servers): only the members this app calls.
// The nearby service's store of users' positions is kept in memory for the whole process.
package com.amap.api.services.nearby;

import android.content.Context;

import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This stub has no nearby search, so uploaded positions are only stored, one per user ID, and
 * never read back, unlike the SDK, which can also search nearby users.
 */
public class NearbySearch {
    public interface NearbyListener {
        void onNearbyInfoSearched(NearbySearchResult result, int rCode);
        void onNearbyInfoUploaded(int rCode);
        void onUserInfoCleared(int rCode);
    }

    static final Map<String, UploadInfo> STORE = new LinkedHashMap<>();
    private static NearbySearch instance;
    private final List<NearbyListener> listeners = new ArrayList<>();
    private String userID;

    private NearbySearch() {}

    public static synchronized NearbySearch getInstance(Context context) {
        if (instance == null) instance = new NearbySearch();
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) instance.listeners.clear();
        instance = null;
    }

    public synchronized void addNearbyListener(NearbyListener l) { if (l != null && !listeners.contains(l)) listeners.add(l); }
    public synchronized void removeNearbyListener(NearbyListener l) { listeners.remove(l); }
    public void setUserID(String id) { userID = id; }

    public void uploadNearbyInfoAsyn(UploadInfo info) {
        int code = StandInPlaces.INVALID_PARAMETER;
        if (info != null && info.getUserID() != null && !info.getUserID().isEmpty() && info.getPoint() != null) {
            synchronized (STORE) { STORE.put(info.getUserID(), info); }
            code = StandInPlaces.OK;
        }
        final int c = code;
        for (NearbyListener l : snapshot()) StandInPlaces.deliver(() -> l.onNearbyInfoUploaded(c));
    }

    public void clearUserInfoAsyn() {
        int code = StandInPlaces.INVALID_PARAMETER;
        if (userID != null && !userID.isEmpty()) {
            synchronized (STORE) { STORE.remove(userID); }
            code = StandInPlaces.OK;
        }
        final int c = code;
        for (NearbyListener l : snapshot()) StandInPlaces.deliver(() -> l.onUserInfoCleared(c));
    }

    private synchronized List<NearbyListener> snapshot() { return new ArrayList<>(listeners); }
}
