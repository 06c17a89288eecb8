/*
 * Binds each deposit record to a list row that shows the formatted amount with a leading minus
 * sign and the record time.
 */
package com.drarotra.wallet.ui.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarotra.wallet.domain.response.DepositResponse;

import app.modules.base.util.PriceFormatter;
import wallet.databinding.LayoutIds;

import java.util.List;

public class DepositRecordAdapter extends BaseQuickAdapter<DepositResponse.ListBean, BaseViewHolder> {

    public DepositRecordAdapter(int layoutResId, List<DepositResponse.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositResponse.ListBean item) {
        helper.setText(LayoutIds.item_deposit_money, "-" + PriceFormatter.format(item.getMoney()));
        // add_time is parsed with TimeUtils' default date pattern and reformatted to month, day,
        // hour and minute, dropping the year and seconds.
        helper.setText(LayoutIds.item_deposit_time, TimeUtils.date2String(TimeUtils.string2Date(item.getAdd_time()), "MM月dd日  HH:mm"));
    }

}
