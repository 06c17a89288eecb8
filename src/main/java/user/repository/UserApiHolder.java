/*
 * Each instance gets its UserApi from ApiFactory.getInstance() when it is constructed.
 */
package user.repository;

import com.drarotra.core.http.ApiFactory;

import user.api.UserApi;

public class UserApiHolder {
    public UserApi api = ApiFactory.getInstance().getApi(UserApi.class);
}
