/*
 * Abstract binding for a withdrawal screen. It exposes the balance and status texts, the amount
 * EditText and an arrow icon as public final fields set once in the constructor. It also declares
 * setCallback, through which the concrete binding receives its click handler.
 */
package app.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drarotra.wallet.ui.activity.MerchantWithdrawActivity;

public abstract class WithdrawBinding extends ViewDataBinding {
	/**
	 * 底层的EditText
	 */
	public final EditText amountInput;
	/**
	 * 底层的ImageView as arrowIcon
	 */
	public final ImageView arrowIcon;
    /**
     * Read by the subclass on each click. It stays null until setCallback is called.
     */
    protected MerchantWithdrawActivity.MerchantWithdrawClickHandler callback;

	protected WithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView balanceText, EditText amountInput, ImageView arrowIcon, TextView statusText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.balanceText = balanceText;
		this.amountInput = amountInput;
		this.arrowIcon = arrowIcon;
		this.statusText = statusText;
	}

	public final TextView balanceText;
	public final TextView statusText;

	public abstract void setCallback(MerchantWithdrawActivity.MerchantWithdrawClickHandler callback);
}
