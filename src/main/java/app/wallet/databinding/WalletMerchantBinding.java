/*
 * Abstract binding for a merchant wallet screen. It exposes an amount label and a refresh
 * container as public final fields, and keeps a protected navigator that implementations set and
 * forward taps to.
 */
package app.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drarotra.wallet.ui.activity.WalletMerchantActivity;

public abstract class WalletMerchantBinding extends ViewDataBinding {
    public final TextView amountText;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Null until setCallback runs; the implementation reads it on each tap.
     */
    protected WalletMerchantActivity.MerchantNavigator callback;
    protected WalletMerchantBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView amountText
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Implementations store the navigator and request a rebind.
     */
    public abstract void setCallback(WalletMerchantActivity.MerchantNavigator callback);
}
