/*
 * Lets a caller listen for track query replies without writing every callback: each of the six
 * OnTrackListener methods has an empty body here, so a subclass overrides only the replies it
 * waits for and the others are dropped.
 */
package com.drarotra.driver.utils;

import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;

/**
 * Track query listener with empty callbacks; callers override the ones they wait for.
 */
public abstract class TrackCallback implements OnTrackListener {

    @Override
    public void onQueryTerminalCallback(QueryTerminalResponse response) {
    }

    @Override
    public void onCreateTerminalCallback(AddTerminalResponse response) {
    }

    @Override
    public void onAddTrackCallback(AddTrackResponse response) {
    }

    @Override
    public void onDistanceCallback(DistanceResponse response) {
    }

    @Override
    public void onLatestPointCallback(LatestPointResponse response) {
    }

    /**
     * A parameter error reply is dropped too unless a subclass overrides this, so a subclass
     * waiting on another callback gets no signal when its request was rejected.
     */
    @Override
    public void onParamErrorCallback(ParamErrorResponse response) {
    }
}
