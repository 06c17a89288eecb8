/*
 * Binds each income record to a list row with a fixed name, the formatted amount with a leading
 * plus sign and the creation time.
 */
package com.drarotra.wallet.ui.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarotra.wallet.domain.response.IncomeResponse;

import app.modules.base.util.PriceFormatter;
import wallet.databinding.LayoutIds;

import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<IncomeResponse.ListBean, BaseViewHolder> {

    public IncomeAdapter(int layoutResId, List<IncomeResponse.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeResponse.ListBean item) {
        // Every row gets the same literal label rather than a name taken from the item.
        helper.setText(LayoutIds.item_name, "货运收入");
        helper.setText(LayoutIds.item_income_money, "+" + PriceFormatter.format(item.getMoney()));
        // created_at is parsed with TimeUtils' default date pattern and reshown as month, day,
        // hour and minute, without the year.
        helper.setText(LayoutIds.item_income_time, TimeUtils.date2String(TimeUtils.string2Date(item.getCreated_at()),"MM月dd日  HH:mm"));
    }
}
