/*
 * Abstract binding for a charge screen that exposes the amount label and refresh container as
 * public final fields. It also keeps a navigator callback that subclasses store and use to route
 * taps.
 */
package app.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WalletChargeBinding extends ViewDataBinding {
    public final TextView amountText;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Protected so the subclass click handler can read it when a tap arrives; it is null until
     * setCallback is called.
     */
    protected com.drarotra.wallet.ui.activity.WalletChargeActivity.ChargeNavigator callback;
    protected WalletChargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView amountText
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Implementations store the navigator here and schedule a rebind.
     */
    public abstract void setCallback(com.drarotra.wallet.ui.activity.WalletChargeActivity.ChargeNavigator callback);
}
