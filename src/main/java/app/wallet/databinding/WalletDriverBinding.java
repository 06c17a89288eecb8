/*
 * Abstract binding for a driver wallet screen. It exposes the balance label, deposit label and
 * refresh container as public final fields, plus a protected navigator callback that
 * implementations store and dispatch taps to.
 */
package app.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drarotra.wallet.ui.activity.WalletDriverActivity;

public abstract class WalletDriverBinding extends ViewDataBinding {
    public final TextView balanceText;
    public final TextView depositText;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Null until setCallback runs; the subclass click handler reads it on each tap.
     */
    protected WalletDriverActivity.DriverNavigator callback;
    protected WalletDriverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView balanceText
        , TextView depositText
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceText = balanceText;
        this.depositText = depositText;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Implementations store the navigator and schedule a rebind.
     */
    public abstract void setCallback(WalletDriverActivity.DriverNavigator callback);
}
