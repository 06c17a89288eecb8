/*
 * Binds the logistics screen's views by id onto LogisticsActivty's fields: store name, product
 * picture, title, colour, price, quantity and the trace list. unbind clears all seven. The binding
 * is single-use: after unbind the target is null and a second call throws IllegalStateException.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class LogisticsActivty_ViewBinding implements Unbinder {
    private LogisticsActivty target;

    public LogisticsActivty_ViewBinding(LogisticsActivty target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view is missing or has another type, so layout
        // mismatches surface at bind time.
        target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
        target.small_pic = Utils.findRequiredViewAsType(source, R.id.small_pic, "field 'small_pic'", ImageView.class);
        target.pro_title = Utils.findRequiredViewAsType(source, R.id.pro_title, "field 'pro_title'", TextView.class);
        target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
        target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        // The view with id traceRv is stored in the field named listview.
        target.listview = Utils.findRequiredViewAsType(source, R.id.traceRv, "field 'listview'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        LogisticsActivty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.store_name = null;
        target.small_pic = null;
        target.pro_title = null;
        target.color = null;
        target.goods_price = null;
        target.num = null;
        target.listview = null;

    }
}
