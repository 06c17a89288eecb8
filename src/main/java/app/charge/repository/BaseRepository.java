/*
 * Gives each repository a ChargeApi from ApiFactory, obtained when the repository is constructed.
 */
package app.charge.repository;

import charge.api.ChargeApi;
import com.drarotra.core.http.ApiFactory;

public class BaseRepository {
    public ChargeApi api = ApiFactory.getInstance().getApi(ChargeApi.class);
}
