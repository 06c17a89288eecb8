/*
 * Creates the DriverApi client from the ApiFactory singleton once per instance and exposes it to
 * subclasses such as MineRepository.
 */
package mine.repository;

import com.drarotra.core.http.ApiFactory;

import app.api3.DriverApi;

public class ApiHolder {

    public DriverApi api;

    public ApiHolder() {
        api = ApiFactory.getInstance().getApi(DriverApi.class);
    }
}
