/*
 * Connects the HomePage fragment to its inflated layout. The constructor looks up each required
 * view by id and stores the typed ones in the fragment's fields. It also attaches a debouncing
 * click listener to eleven views, and each listener forwards to target.onViewClicked. Those
 * clickable views are kept in this object's own fields so that unbind can detach their listeners.
 * After unbind the fragment's view fields are null, and a second call throws.
 */
package com.drarotra.driver.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.drarotra.driver.ui.MyScrollView;
import com.drarotra.driver.ui.NoScrollListView;
import com.stx.xhb.xbanner.XBanner;

public class HomePage_ViewBinding implements Unbinder {
    /**
     * Set for the life of the binding; unbind sets it to null, and that null is what marks the
     * bindings as cleared.
     */
    private HomePage target;

    /**
     * Views that carry a click listener. They are kept even when HomePage has no field for them
     * (only homeNear has one) so that unbind can remove the listeners.
     */
    private View viewHomeNear;
    private View viewHomeMap;
    private View viewSeache;
    private View viewHomeBuilde;
    private View viewRlCar;
    private View viewRlAct;
    private View viewRlZhinan;
    private View viewSao;
    private View viewHomeBug;
    private View viewHomePhone;
    private View viewHomeNavi;

    /**
     * Marked for the main thread because it reads views from source and sets listeners on them.
     */
    @UiThread
    public HomePage_ViewBinding(final HomePage target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from source, so a layout that lacks
        // any of these views fails here rather than later with a null field. The string names the
        // field in that error.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
        target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
        target.titleLine1 = Utils.findRequiredView(source, R.id.titleLine1, "field 'titleLine1'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
        target.headLine = Utils.findRequiredView(source, R.id.head_line, "field 'headLine'");
        // homeNear is both a field and a click target: it is looked up once, cast for the field,
        // and the same view receives the listener.
        view = Utils.findRequiredView(source, R.id.home_near, "field 'homeNear' and method 'onViewClicked'");
        target.homeNear = Utils.castView(view, R.id.home_near, "field 'homeNear'", LinearLayout.class);
        viewHomeNear = view;
        // The debouncing listener drops clicks that arrive before the main thread has re-enabled
        // it after the previous one, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivNewAct = Utils.findRequiredViewAsType(source, R.id.iv_new_act, "field 'ivNewAct'", ImageView.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'btnText'", Button.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        // home_map and every view after it have no field in HomePage. Only the listener is
        // attached, and the view is remembered for unbind.
        view = Utils.findRequiredView(source, R.id.home_map, "method 'onViewClicked'");
        viewHomeMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.seache, "method 'onViewClicked'");
        viewSeache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_builde, "method 'onViewClicked'");
        viewHomeBuilde = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_car, "method 'onViewClicked'");
        viewRlCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_act, "method 'onViewClicked'");
        viewRlAct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_zhinan, "method 'onViewClicked'");
        viewRlZhinan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sao, "method 'onViewClicked'");
        viewSao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_bug, "method 'onViewClicked'");
        viewHomeBug = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_phone, "method 'onViewClicked'");
        viewHomePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_navi, "method 'onViewClicked'");
        viewHomeNavi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the fragment's fields can still be cleared through it after
        // this.target has been set to null.
        HomePage target = this.target;
        if (target != null) {
            this.target = null;
            target.listview = null;
            target.swipeRefreshLayout = null;
            target.titleLine = null;
            target.top = null;
            target.scrollView = null;
            target.headText = null;
            target.titleLine1 = null;
            target.title = null;
            target.headLine = null;
            target.homeNear = null;
            target.ivNewAct = null;
            target.btnText = null;
            target.banner = null;
        } else {
            // Reached on a repeated unbind. Because this branch throws, the listener clearing
            // below only runs on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Removing the listeners drops each anonymous listener's reference to the fragment. The
        // old views then no longer keep the fragment reachable, and a late click cannot reach a
        // fragment whose view fields are null.
        viewHomeNear.setOnClickListener(null);
        viewHomeNear = null;
        viewHomeMap.setOnClickListener(null);
        viewHomeMap = null;
        viewSeache.setOnClickListener(null);
        viewSeache = null;
        viewHomeBuilde.setOnClickListener(null);
        viewHomeBuilde = null;
        viewRlCar.setOnClickListener(null);
        viewRlCar = null;
        viewRlAct.setOnClickListener(null);
        viewRlAct = null;
        viewRlZhinan.setOnClickListener(null);
        viewRlZhinan = null;
        viewSao.setOnClickListener(null);
        viewSao = null;
        viewHomeBug.setOnClickListener(null);
        viewHomeBug = null;
        viewHomePhone.setOnClickListener(null);
        viewHomePhone = null;
        viewHomeNavi.setOnClickListener(null);
        viewHomeNavi = null;
    }
}
