/*
 * Renders logistics trace entries as a timeline. Each row shows the accept station text and time.
 * The first row is styled apart from the rest, and the connector line is hidden on the final row.
 */
package com.drarotra.merchant.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarotra.merchant.domain.response.LogisticsResponse;

import app.merchant.databinding.ColorRes;
import app.merchant.databinding.DrawableRes;
import app.merchant.databinding.ResourceIds;

import java.util.List;

/**
 * 物流信息
 */
public class LogisticsAdapter extends BaseQuickAdapter<LogisticsResponse.Detail.Traces, BaseViewHolder> {

    public LogisticsAdapter(int layoutResId, List<LogisticsResponse.Detail.Traces> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsResponse.Detail.Traces item) {
        helper.setText(ResourceIds.item_accept_station, item.getAccept_station())
                .setText(ResourceIds.item_time, item.getAccept_time());
        View line = helper.getView(ResourceIds.item_logistics_line);
        // Layout position 0 gets colour _2CCA6E with logistics_spot_grey, and every later row gets
        // _B4B4B4 with logistics_spot_green. Both branches set both values, so a recycled row
        // never keeps another row's style.
        if (helper.getLayoutPosition() == 0) {
            helper.setTextColor(ResourceIds.item_accept_station, ColorRes._2CCA6E);
            helper.setImageResource(ResourceIds.item_img, DrawableRes.logistics_spot_grey);
        } else {
            helper.setTextColor(ResourceIds.item_accept_station, ColorRes._B4B4B4);
            helper.setImageResource(ResourceIds.item_img, DrawableRes.logistics_spot_green);
        }
        // With three items, positions 0 and 1 keep the line visible, and position 2
        // (getItemCount() - 1) hides it.
        line.setVisibility(helper.getLayoutPosition() == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
