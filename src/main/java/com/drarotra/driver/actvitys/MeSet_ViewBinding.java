/*
 * Connects MeSet to its layout in the ButterKnife style. The constructor looks up each view by id,
 * assigns six of them to fields on the activity, and gives all ten clickable views a debouncing
 * listener that passes the clicked view to onViewClicked, which switches on its id. Each clickable
 * view is also kept in a field here, so unbind can remove its listener even when the activity has
 * no field for it. unbind nulls the activity's fields and then detaches every listener.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class MeSet_ViewBinding implements Unbinder {

    /**
     * One field per clickable view; info, lay100, fwxy, yszc and cancel_account exist only here,
     * not on the activity.
     */
    private View clearlayView;
    private View fankuiView;
    private View aboutuslayView;
    private View outloginView;
    private View updatelayView;
    private View infoView;
    private View lay100View;
    private View fwxyView;
    private View yszcView;
    private View cancelAccountView;
    private MeSet target;

    public MeSet_ViewBinding(final MeSet target, View source) {
        this.target = target;

        View view;
        // cache is bound only as a field; it gets no click listener.
        target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
        // The description string is used in the error message that findRequiredView raises when
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.clearlay, "field 'clearlay' and method 'onViewClicked'");
        // castView checks that the found view is a RelativeLayout before assigning it to the
        // activity field.
        target.clearlay = Utils.castView(view,R.id.clearlay, "field 'clearlay'", RelativeLayout.class);
        clearlayView = view;
        // The debouncing listener ignores repeated taps in quick succession, so a double tap does
        // not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.updatelay, "field 'updatelay' and method 'onViewClicked'");
        target.updatelay = Utils.castView(view,R.id.updatelay, "field 'updatelay'", RelativeLayout.class);
        updatelayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.aboutuslay, "field 'aboutuslay' and method 'onViewClicked'");
        target.aboutuslay = Utils.castView(view,R.id.aboutuslay, "field 'aboutuslay'", RelativeLayout.class);
        aboutuslayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.outlogin, "field 'outlogin' and method 'onViewClicked'");
        target.outlogin = Utils.castView(view,R.id.outlogin, "field 'outlogin'", Button.class);
        outloginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.fankui, "field 'fankui' and method 'onViewClicked'");
        target.fankui = Utils.castView(view,R.id.fankui, "field 'fankui'", RelativeLayout.class);
        fankuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        // From here on the views have click bindings only, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.info, "method 'onViewClicked'");
        infoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay100, "method 'onViewClicked'");
        lay100View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.fwxy, "method 'onViewClicked'");
        fwxyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.yszc, "method 'onViewClicked'");
        yszcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_account, "method 'onViewClicked'");
        cancelAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
    }

    @Override
    public void unbind() {
        MeSet target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the activity's fields stops it from holding views after it is unbound.
        target.cache = null;
        target.clearlay = null;
        target.updatelay = null;
        target.aboutuslay = null;
        target.outlogin = null;
        target.fankui = null;

        // Listeners are removed because each one captures the activity through target.
        clearlayView.setOnClickListener(null);
        clearlayView = null;
        updatelayView.setOnClickListener(null);
        updatelayView = null;
        aboutuslayView.setOnClickListener(null);
        aboutuslayView = null;
        outloginView.setOnClickListener(null);
        outloginView = null;
        fankuiView.setOnClickListener(null);
        fankuiView = null;
        infoView.setOnClickListener(null);
        infoView = null;
        lay100View.setOnClickListener(null);
        lay100View = null;
        fwxyView.setOnClickListener(null);
        fwxyView = null;
        yszcView.setOnClickListener(null);
        yszcView = null;
        cancelAccountView.setOnClickListener(null);
        cancelAccountView = null;
    }
}
