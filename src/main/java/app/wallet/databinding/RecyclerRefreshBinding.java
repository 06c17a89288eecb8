/*
 * Abstract binding that keeps the layout's RecyclerView and SmartRefreshLayout as public final
 * fields, filled once by the constructor.
 */
package app.wallet.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
	/**
	 * 底层的RecyclerView
	 */
	public final RecyclerView recyclerView;
	/**
	 * 底层的SmartRefreshLayout
	 */
	public final SmartRefreshLayout refreshLayout;

	/**
	 * The subclass supplies both views already located and passes 0 as _localFieldCount.
	 */
	protected RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
	}

}
