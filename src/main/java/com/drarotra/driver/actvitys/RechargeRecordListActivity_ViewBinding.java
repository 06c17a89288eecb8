/*
 * Binds the recycler view and refresh layout from the inflated layout into
 * RechargeRecordListActivity's fields by id, failing with a message if either is missing. unbind
 * nulls both fields.
 */
package com.drarotra.driver.actvitys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RechargeRecordListActivity_ViewBinding implements Unbinder {
    private RechargeRecordListActivity target;

    public RechargeRecordListActivity_ViewBinding(RechargeRecordListActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RechargeRecordListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields are nulled is what makes a repeated unbind fail.
        this.target = null;

        target.rv = null;
        target.srl = null;
    }
}
