/*
 * Binds each PayType to a payment-method row in a BaseQuickAdapter list. Each row shows the item's
 * icon and name, an amount only for the id 0 entry, and a selected or unchecked marker taken from
 * the item's checked flag.
 */
package com.drarotra.charge.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarotra.charge.domain.bean.PayType;

import app.modules.charge.DrawableIds;
import app.modules.charge.ViewIds;

import app.modules.base.util.PriceFormatter;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayType, BaseViewHolder> {

    public PayTypeAdapter(int layoutResId, List<PayType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayType item) {
        helper.setImageResource(ViewIds.item_pay_type_image, item.getSource());
        helper.setText(ViewIds.item_pay_type_name, item.getPayName());
        TextView moneyText = helper.getView(ViewIds.item_pay_type_money);
        // Only id 0 shows an amount, wrapped in parentheses; for example, a formatted value of
        // 12.50 displays as (12.50). Other rows use GONE so the hidden text leaves no gap.
        if(item.getId() == 0) {
            moneyText.setVisibility(View.VISIBLE);
            moneyText.setText("(" + PriceFormatter.format(item.getPayMoney()) + ")");
        } else {
            moneyText.setVisibility(View.GONE);
        }
        // The marker is reset on every bind because rows are recycled, so a previous item's
        // selection cannot linger.
        ImageView selectImage = helper.getView(ViewIds.item_pay_type_select);
        selectImage.setImageResource(item.isChecked() ? DrawableIds.app_shopping_icon_select : DrawableIds.app_shopping_icon_unchecked);
    }

}
