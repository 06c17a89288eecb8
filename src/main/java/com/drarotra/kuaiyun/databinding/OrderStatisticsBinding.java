/*
 * Exposes the views of an order statistics screen as final fields filled by the implementation
 * class: a city label, three total labels, a list and a refresh layout.
 */
package com.drarotra.kuaiyun.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class OrderStatisticsBinding extends ViewDataBinding {
    public final TextView city;
    public final RecyclerView recycler;
    public final SmartRefreshLayout refreshLayout;
    public final TextView totalCount;
    public final TextView totalMoney;
    public final TextView totalTime;
    /**
     * Arguments are assigned in the order given, so callers must pass the views in exactly this
     * sequence. The three total labels share the TextView type, so a swap would not be caught at
     * compile time.
     */
    protected OrderStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView city, RecyclerView recycler, SmartRefreshLayout refreshLayout, TextView totalCount,
        TextView totalMoney, TextView totalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.city = city;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.totalCount = totalCount;
        this.totalMoney = totalMoney;
        this.totalTime = totalTime;
    }
}
