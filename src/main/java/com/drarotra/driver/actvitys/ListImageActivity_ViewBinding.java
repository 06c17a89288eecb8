/*
 * Looks up ListImageActivity's pager and its two page-counter text views by id and stores them on
 * the activity. unbind nulls them and marks the binding as used, so a second unbind throws
 * IllegalStateException.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class ListImageActivity_ViewBinding implements Unbinder {
    private ListImageActivity target;

    public ListImageActivity_ViewBinding(ListImageActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type, so a layout mismatch
        // fails at bind time.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.nowpage = Utils.findRequiredViewAsType(source, R.id.nowpage, "field 'nowpage'", TextView.class);
        target.totalpage = Utils.findRequiredViewAsType(source, R.id.totalpage, "field 'totalpage'", TextView.class);
    }

    @Override
    public void unbind() {
        ListImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.nowpage = null;
        target.totalpage = null;
    }
}
