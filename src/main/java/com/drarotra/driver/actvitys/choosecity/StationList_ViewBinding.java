/*
 * Binds StationList's views from a root view, wires its clicks, and undoes both on unbind. The
 * constructor looks up each required view and fills the activity's fields and arrays. It routes
 * taps on the three tabs, the search control and the cancel text to target.onClick through
 * debouncing listeners. Those clicked views are kept in fields so that unbind can detach their
 * listeners. unbind clears every field it set and can succeed only once.
 */
package com.drarotra.driver.actvitys.choosecity;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StationList_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected and rejected.
     */
    private StationList target;

    private View viewRdo1;

    private View viewRdo2;

    private View viewRdo3;

    private View viewSeacher;

    private View viewTvCancel;

    public StationList_ViewBinding(StationList target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, with the quoted field or method text, if source lacks the id.
        // The layout must therefore contain every id used here.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
        view = Utils.findRequiredView(source, R.id.rdo_1, "method 'onClick'");
        viewRdo1 = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still being
        // handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rdo_2, "method 'onClick'");
        viewRdo2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rdo_3, "method 'onClick'");
        viewRdo3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.seacher, "method 'onClick'");
        viewSeacher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // rdo_1 to rdo_3 are looked up again for the array. Array order gives the tab index that
        // selectTab and updateRdosColor rely on.
        target.rdos = Utils.arrayFilteringNull(new RadioButton[]{Utils.findRequiredViewAsType(source, R.id.rdo_1, "field 'rdos'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.rdo_2, "field 'rdos'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.rdo_3, "field 'rdos'", RadioButton.class)});
        target.viewRdos = Utils.arrayFilteringNull(new View[]{Utils.findRequiredView(source, R.id.view_rdo1, "field 'viewRdos'"), Utils.findRequiredView(source, R.id.view_rdo2, "field 'viewRdos'"), Utils.findRequiredView(source, R.id.view_rdo3, "field 'viewRdos'")});
    }

    @Override
    public void unbind() {
        StationList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.srl = null;
        target.rv = null;
        target.v = null;
        target.rdos = null;
        target.viewRdos = null;

        // Listeners are removed from the views saved at bind time, so those views stop calling
        // into the detached activity.
        viewRdo1.setOnClickListener(null);
        viewRdo1 = null;
        viewRdo2.setOnClickListener(null);
        viewRdo2 = null;
        viewRdo3.setOnClickListener(null);
        viewRdo3 = null;
        viewSeacher.setOnClickListener(null);
        viewSeacher = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
