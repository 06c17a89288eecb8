/*
 * Fills one order row per list item with the send and receive points, the sender, the order number
 * with a prefix, and the creation time. The icon is chosen by whether an appointment time exists,
 * and the money is formatted.
 */
package com.drarotra.mine.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarotra.mine.domain.response.OrdersResponse;

import app.modules.base.util.PriceFormatter;
import app.databinding3.DrawableIds;
import app.databinding3.IdRes;

import java.util.List;

public class ExpressAdapter extends BaseQuickAdapter<OrdersResponse.ListBean, BaseViewHolder> {
    public ExpressAdapter(int layoutResId, List<OrdersResponse.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrdersResponse.ListBean item) {
        helper.setText(IdRes.item_order_send, item.getSend_point())
                .setText(IdRes.item_order_receive, item.getReceive_point())
                .setText(IdRes.item_send_name, item.getSender())
                .setText(IdRes.item_order_no, "订单号:" + item.getOrder_no())
                .setText(IdRes.item_order_time, item.getCreated_at());
        // A null or empty appoint_at shows the regular order icon; any non-empty value shows the
        // reserved-order icon.
        if (TextUtils.isEmpty(item.getAppoint_at())) {
            helper.setImageResource(IdRes.item_order_type_img, DrawableIds.ic_express_order);
        } else {
            helper.setImageResource(IdRes.item_order_type_img, DrawableIds.ic_express_order_reserve);
        }
        // The money string is parsed to a double before formatting, for example "12.5" becomes
        // 12.5. A null or non-numeric value makes parseDouble throw.
        helper.setText(IdRes.item_money, PriceFormatter.format(Double.parseDouble(item.getMoney())));
    }
}
