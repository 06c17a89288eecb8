/*
 * Gives repository subclasses a VersionApi instance, obtained from ApiFactory.getInstance() at
 * construction.
 */
package app.repository;

import app.api.VersionApi;

import com.drarotra.core.http.ApiFactory;

public class BaseRepository {
    public VersionApi api;

    public BaseRepository() {
        api = ApiFactory.getInstance().getApi(VersionApi.class);
    }
}
