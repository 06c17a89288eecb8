/*
 * Binds each merchant wallet log entry to an income row with a fixed name, the formatted amount
 * with a plus sign and the creation time.
 */
package com.drarotra.wallet.ui.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarotra.wallet.domain.response.WalletLogResponse;

import app.modules.base.util.PriceFormatter;
import wallet.databinding.LayoutIds;

import java.util.List;

public class MerchantIncomeAdapter extends BaseQuickAdapter<WalletLogResponse.Detail, BaseViewHolder> {

    public MerchantIncomeAdapter(int layoutResId, List<WalletLogResponse.Detail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletLogResponse.Detail item) {
        // The row name is a fixed literal for every entry and is not taken from the item.
        helper.setText(LayoutIds.item_name, "二轮车收入");
        helper.setText(LayoutIds.item_income_money, "+" + PriceFormatter.format(item.getMoney()));
        // created_at is parsed with TimeUtils' default date pattern and reshown as month, day,
        // hour and minute, without the year.
        helper.setText(LayoutIds.item_income_time, TimeUtils.date2String(TimeUtils.string2Date(item.getCreated_at()), "MM月dd日  HH:mm"));
    }
}
