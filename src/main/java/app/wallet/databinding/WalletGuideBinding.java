/*
 * Abstract binding for a wallet guide screen with no public views. It only holds a protected
 * navigator callback that an implementation sets and dispatches taps to.
 */
package app.wallet.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.drarotra.wallet.ui.activity.WalletGuideActivity;

public abstract class WalletGuideBinding extends ViewDataBinding {
    protected WalletGuideActivity.GuideNavigator callback;
    protected WalletGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Stores the navigator, which stays null until this is called.
     */
    public abstract void setCallback(WalletGuideActivity.GuideNavigator callback);
}
