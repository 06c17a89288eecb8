/*
 * Binds StationDetail's nine view fields from a root view and routes clicks on four views,
 * navilay, du, moblie and actlay, to its onViewClicked. navilay serves both roles: it is looked up
 * once, cast into its field and given a listener. Each clicked view is also kept in a private
 * field so that unbind can detach its listener. unbind nulls every bound field and every listener,
 * and throws if called a second time.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class StationDetail_ViewBinding implements Unbinder {
    private StationDetail target;

    /**
     * These four references exist only so unbind can remove the listeners the constructor sets.
     */
    private View navilayView;
    private View duView;
    private View moblieView;
    private View actlayView;

    public StationDetail_ViewBinding(final StationDetail stationDetail, View source) {
        target = stationDetail;

        stationDetail.owner = Utils.findRequiredViewAsType(source, R.id.owner, "field 'owner'", TextView.class);
        stationDetail.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        stationDetail.sname = Utils.findRequiredViewAsType(source, R.id.sname, "field 'sname'", TextView.class);
        stationDetail.saddres = Utils.findRequiredViewAsType(source, R.id.saddres, "field 'saddres'", TextView.class);
        stationDetail.dis = Utils.findRequiredViewAsType(source, R.id.dis, "field 'dis'", TextView.class);
        View view;
        // One lookup serves both the field and the listener; the description names both uses, so a
        // missing id reports each.
        view = Utils.findRequiredView(source, R.id.navilay, "field 'navilay' and method 'onViewClicked'");
        // castView checks that the found view really is a LinearLayout before it is stored in the
        // field.
        stationDetail.navilay = Utils.castView(view, R.id.navilay, "field 'navilay'", LinearLayout.class);
        navilayView = view;
        // All four listeners call the same handler, which tells the views apart by id; debouncing
        // drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                stationDetail.onViewClicked(v);
            }
        });
        stationDetail.dushu = Utils.findRequiredViewAsType(source, R.id.dushu, "field 'dushu'", TextView.class);
        stationDetail.opentime = Utils.findRequiredViewAsType(source, R.id.opentime, "field 'opentime'", TextView.class);
        stationDetail.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.du, "method 'onViewClicked'");
        duView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                stationDetail.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.moblie, "method 'onViewClicked'");
        moblieView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                stationDetail.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.actlay, "method 'onViewClicked'");
        actlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                stationDetail.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        StationDetail target = this.target;
        // target is nulled right after this check, so only the first unbind gets past it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field references are cleared so the activity no longer holds the views after unbind.
        target.owner = null;
        target.img = null;
        target.sname = null;
        target.saddres = null;
        target.dis = null;
        target.navilay = null;
        target.dushu = null;
        target.opentime = null;
        target.phone = null;

        // Listener removal stops the clicked views from calling onViewClicked on an unbound
        // activity.
        navilayView.setOnClickListener(null);
        navilayView = null;
        duView.setOnClickListener(null);
        duView = null;
        moblieView.setOnClickListener(null);
        moblieView = null;
        actlayView.setOnClickListener(null);
        actlayView = null;
    }
}
