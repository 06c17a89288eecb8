/*
 * Exposes the views of a detail screen as final fields. These are a map, send and receive
 * addresses, time, remark, sender name, contact, avatar and two action views. It also holds a
 * ClickHandler that the implementation forwards clicks to.
 */
package com.drarotra.kuaiyun.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.drarotra.kuaiyun.ui.activity.StrokeActivity;

public abstract class StrokeDetailBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final TextView contact;
    public final TextView callText;
    public final MapView mapView;
    public final ImageView needHelp;
    public final TextView receiveAddress;
    public final TextView remark;
    public final TextView sendAddress;
    public final TextView sendName;
    public final TextView time;
    /**
     * Protected so the implementation can read it when a click arrives; it is null until
     * setHandler runs.
     */
    protected StrokeActivity.ClickHandler handler;
    protected StrokeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, TextView contact, TextView callText, MapView mapView,
        ImageView needHelp, TextView receiveAddress, TextView remark, TextView sendAddress,
        TextView sendName, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.contact = contact;
        this.callText = callText;
        this.mapView = mapView;
        this.needHelp = needHelp;
        this.receiveAddress = receiveAddress;
        this.remark = remark;
        this.sendAddress = sendAddress;
        this.sendName = sendName;
        this.time = time;
    }
    /**
     * The handler is the only binding variable declared here; the implementation also accepts it
     * through setVariable.
     */
    public abstract void setHandler(StrokeActivity.ClickHandler Handler);
}
