/*
 * Binds each BicycleType colour option into a list row: the row's CheckBox shows the item's
 * checked flag and a text view shows its name. convert only reads the flag and never writes it
 * back.
 */
package com.drarotra.merchant.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarotra.merchant.domain.response.BicycleParaResponse;

import app.merchant.databinding.ResourceIds;

import java.util.List;

//颜色adapter
public class ColorAdapter extends BaseQuickAdapter<BicycleParaResponse.Params.BicycleType, BaseViewHolder> {

    public ColorAdapter(int layoutResId, List<BicycleParaResponse.Params.BicycleType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BicycleParaResponse.Params.BicycleType item) {
        CheckBox check = helper.getView(ResourceIds.item_check);
        // Set on every bind because rows are recycled; skipping it would leave the previous item's
        // tick showing.
        check.setChecked(item.isChecked());
        helper.setText(ResourceIds.item_color, item.getName());

    }
}
