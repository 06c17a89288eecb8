/*
 * Holds direct references to the three views of a layout made of an empty-state view, a map view
 * and a list, filled in by the data binding implementation class.
 */
package com.drarotra.kuaiyun.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.drarotra.kuaiyun.ui.widget.EmptyView;

public abstract class MapRecyclerBinding extends ViewDataBinding {
    public final EmptyView emptyView;
    public final MapView mapView;
    public final RecyclerView recyclerView;
    /**
     * The local field count is passed through to ViewDataBinding, which uses it to size its
     * tracking of observed fields.
     */
    protected MapRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EmptyView emptyView, MapView mapView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
    }
}
