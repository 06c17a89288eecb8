/*
 * Gives each instance a WalletApi obtained from the shared ApiFactory when the instance is built.
 */
package app.repository2;

import com.drarotra.core.http.ApiFactory;

import wallet.api.WalletApi;

/**
 * desc: WalletApi网络接口容器
 */
public class WalletApiHolder {

    public WalletApi api = ApiFactory.getInstance().getApi(WalletApi.class);

}
