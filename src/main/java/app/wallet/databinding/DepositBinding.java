/*
 * Abstract binding for a deposit screen. It exposes the money text, the two payment RadioButtons
 * and the SmartRefreshLayout as public final fields, each set once in the constructor. It also
 * declares setCallback, through which the concrete binding receives its click handler.
 */
package app.wallet.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drarotra.wallet.ui.activity.DepositActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DepositBinding extends ViewDataBinding {
	/**
	 * 底层的Button as aliRadio
	 */
	public final RadioButton aliRadio;
	/**
	 * 底层的Button as wechatRadio
	 */
	public final RadioButton wechatRadio;
	/**
	 * 底层的SmartRefreshLayout
	 */
	public final SmartRefreshLayout refreshLayout;
    /**
     * Read by the subclass on every click. It stays null until setCallback stores a handler.
     */
    protected DepositActivity.DepositClickHandler callback;

	protected DepositBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView moneyText, RadioButton aliRadio, RadioButton wechatRadio, SmartRefreshLayout refreshLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.moneyText = moneyText;
		this.aliRadio = aliRadio;
		this.wechatRadio = wechatRadio;
		this.refreshLayout = refreshLayout;
	}

	public final TextView moneyText;

	public abstract void setCallback(DepositActivity.DepositClickHandler callback);
}
