/*
 * Abstract binding for a withdraw screen. It exposes a title label, amount input, clear icon and
 * status label as public final fields, plus a protected action callback that an implementation
 * sets and forwards taps to.
 */
package app.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drarotra.wallet.ui.activity.WithdrawActivity;

public abstract class WithdrawBinding2 extends ViewDataBinding {
    public final TextView titleText;
    public final EditText amountInput;
    public final ImageView clearImage;
    public final TextView statusText;
    /**
     * Null until setCallback runs; it is read on each tap.
     */
    protected WithdrawActivity.WithdrawActions callback;
    protected WithdrawBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , EditText amountInput
        , ImageView clearImage
        , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.amountInput = amountInput;
        this.clearImage = clearImage;
        this.statusText = statusText;
    }
    /**
     * Implementations store the actions object and schedule a rebind.
     */
    public abstract void setCallback(WithdrawActivity.WithdrawActions callback);
}
