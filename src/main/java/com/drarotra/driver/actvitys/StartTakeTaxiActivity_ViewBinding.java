/*
 * Binds StartTakeTaxiActivity's cost text view from a root view and clears it on unbind. A second
 * unbind throws, because target is already null after the first.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class StartTakeTaxiActivity_ViewBinding implements Unbinder {
    private StartTakeTaxiActivity target;

    public StartTakeTaxiActivity_ViewBinding(StartTakeTaxiActivity target, View source) {
        this.target = target;

        // A missing view with this id makes findRequiredViewAsType fail, with the field named in
        // the message.
        target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
    }

    @Override
    public void unbind() {
        StartTakeTaxiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cost = null;
    }
}
