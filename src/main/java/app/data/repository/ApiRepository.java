/*
 * Gives each repository subclass a TwoShopApi client, obtained from ApiFactory.getInstance() when
 * the repository is constructed.
 */
package app.data.repository;

import app.api2.TwoShopApi;

import com.drarotra.core.http.ApiFactory;

public class ApiRepository {

    public TwoShopApi api;

    public ApiRepository() {
        this.api = ApiFactory.getInstance().getApi(TwoShopApi.class);
    }
}
