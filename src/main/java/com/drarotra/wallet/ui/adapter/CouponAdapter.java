/*
 * Renders coupon rows in one of three layouts chosen by the item's view type, colouring each card
 * by type and then greying it when the status is used or expired. The constructor registers one
 * layout per type from 1 to 3. convert then fills the value text, background, status label, time
 * and check mark for every bound row.
 */
package com.drarotra.wallet.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarotra.wallet.domain.bean.CouponBean;
import com.ruffian.library.widget.RConstraintLayout;

import app.modules.wallet.Colors;
import wallet.databinding.LayoutIds;
import app.modules.wallet.Layouts;

import java.util.List;

public class CouponAdapter extends BaseMultiItemQuickAdapter<CouponBean, BaseViewHolder> {

    public CouponAdapter(List<CouponBean> data) {
        super(data);
        // BaseMultiItemQuickAdapter picks the layout from each item's getItemType, so these keys
        // must be the values that CouponBean returns.
        addItemType(1, Layouts.item_coupon_type_1);
        addItemType(2, Layouts.item_coupon_type_2);
        addItemType(3, Layouts.item_coupon_type_3);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        RConstraintLayout itemCouponLayout = helper.getView(LayoutIds.item_coupon_layout);
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(LayoutIds.item_coupon_beat, item.getValue());
                itemCouponLayout.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(Colors._F19A06));
                break;
            case 2:
                // A type 2 value holds two numbers joined by a hyphen. For example, "100-20" is
                // shown as "满100减20".
                String[] s = item.getValue().split("-");
                helper.setText(LayoutIds.item_coupon_info, "满" + s[0] + "减" + s[1]);
                itemCouponLayout.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(Colors._1EA6FE));
                break;
            case 3:
                helper.setText(LayoutIds.item_coupon_money, item.getValue());
                itemCouponLayout.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(Colors._2CCA6E));
                break;
        }
        // The status switch runs after the type switch, so the grey set for statuses 2 and 3
        // overrides the type colour. A status outside 1 to 3 shows an empty label and keeps the
        // type colour.
        String status = "";
        switch (item.getStatus()) {
            case 1:
                status = "未使用";
                break;
            case 2:
                itemCouponLayout.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(Colors._C8C8C8));
                status = "已使用";
                break;
            case 3:
                itemCouponLayout.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(Colors._C8C8C8));
                status = "已过期";
                break;
        }
        helper.setText(LayoutIds.item_coupon_time, item.getEffective_at());
        helper.setText(LayoutIds.item_coupon_status, status);
        ImageView itemCouponChecked = helper.getView(LayoutIds.item_coupon_checked);
        // Both branches set visibility because view holders are recycled and would otherwise keep
        // the previous row's check mark.
        if (item.isChecked()) {
            itemCouponChecked.setVisibility(View.VISIBLE);
        } else {
            itemCouponChecked.setVisibility(View.GONE);
        }
    }
}
