/*
 * Binds views of the WaitingWelcomeActivity layout to the activity's fields and sends clicks on
 * three views to its onClick, then undoes this in unbind. The constructor looks up each view by id
 * inside the source view and keeps the three clickable views so that unbind can detach their
 * listeners later. unbind may run only once, because it clears target and a second call throws.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WaitingWelcomeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, so a null value marks the bindings as already released.
     */
    private WaitingWelcomeActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners. pick_up is also
     * stored on the target, while the phone and navigation views are not.
     */
    private View pickUpView;
    private View phoneView;
    private View navView;

    public WaitingWelcomeActivity_ViewBinding(final WaitingWelcomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted description names the field in that error message.
        target.iv_drivers = Utils.findRequiredViewAsType(source, R.id.iv_drivers, "field 'iv_drivers'", CircleImageView.class);
        target.tv_startName = Utils.findRequiredViewAsType(source, R.id.tv_startName, "field 'tv_startName'", TextView.class);
        target.tv_endName = Utils.findRequiredViewAsType(source, R.id.tv_endName, "field 'tv_endName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pick_up, "field 'pick_up' and method 'onClick'");
        target.pick_up = Utils.castView(view, R.id.pick_up, "field 'pick_up'", Button.class);
        pickUpView = view;
        // DebouncingOnClickListener ignores a click that arrives right after one it has just
        // handled, so a rapid double tap reaches onClick once. All three views share
        // target.onClick, which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rl_01 = Utils.findRequiredViewAsType(source, R.id.rl_01, "field 'rl_01'", RelativeLayout.class);
        target.lay100 = Utils.findRequiredViewAsType(source, R.id.lay100, "field 'lay100'", LinearLayout.class);
        // The phone icon has no field on the activity, so only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_nav, "method 'onClick'");
        navView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WaitingWelcomeActivity target = this.target;
        // Calling unbind a second time fails here instead of touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_drivers = null;
        target.tv_startName = null;
        target.tv_endName = null;
        target.pick_up = null;
        target.rl_01 = null;
        target.lay100 = null;

        // Removing the listeners drops the anonymous listeners, each of which holds a reference to
        // the activity.
        pickUpView.setOnClickListener(null);
        pickUpView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        navView.setOnClickListener(null);
        navView = null;
    }
}
