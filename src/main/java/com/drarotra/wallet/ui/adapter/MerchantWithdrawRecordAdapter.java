/*
 * Binds each merchant withdrawal record to a row that shows the formatted amount and the creation
 * time.
 */
package com.drarotra.wallet.ui.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarotra.wallet.domain.response.MerchantWithdrawRecordResponse;

import app.modules.base.util.PriceFormatter;
import wallet.databinding.LayoutIds;

import java.util.List;

public class MerchantWithdrawRecordAdapter extends BaseQuickAdapter<MerchantWithdrawRecordResponse.Detail, BaseViewHolder> {

    public MerchantWithdrawRecordAdapter(int layoutResId, List<MerchantWithdrawRecordResponse.Detail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantWithdrawRecordResponse.Detail item) {
        // The amount is prefixed with a plus sign, the same prefix the income rows use, and no
        // minus sign is added for withdrawals.
        helper.setText(LayoutIds.item_withdraw_money, "+" + PriceFormatter.format(item.getMoney()));
        // created_at is parsed with TimeUtils' default date pattern and reformatted to month, day,
        // hour and minute, dropping the year and seconds.
        helper.setText(LayoutIds.item_withdraw_time, TimeUtils.date2String(TimeUtils.string2Date(item.getCreated_at()), "MM月dd日  HH:mm"));

    }

}
