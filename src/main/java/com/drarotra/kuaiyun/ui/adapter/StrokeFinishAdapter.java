/*
 * Binds the single-order summary shown after a trip: order number, times, both addresses, the
 * sender, an optional note and a fare breakdown. The breakdown splits mileage and money into a
 * base part and an excess part. Three sections report taps through the adapter's item-child click
 * listener, so the host activity decides what each tap does.
 */
package com.drarotra.kuaiyun.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarotra.kuaiyun.domain.response.OrderDetailResponse;
import com.drarotra.kuaiyun.ViewIds;

import app.modules.base.util.PriceFormatter;

import java.util.List;

public class StrokeFinishAdapter extends BaseQuickAdapter<OrderDetailResponse.ListBean, BaseViewHolder> {

    public StrokeFinishAdapter(int layoutResId, @Nullable List<OrderDetailResponse.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailResponse.ListBean item) {
        helper.setText(ViewIds.order_no, "订单号:"+item.getOrder_no())
                .setText(ViewIds.order_time, item.getCreated_at())
                .setText(ViewIds.send_address, item.getSend_point())
                .setText(ViewIds.send_address_info, item.getSend_point_info())
                .setText(ViewIds.receive_address, item.getReceive_point())
                .setText(ViewIds.receive_address_info, item.getReceive_point_info())
                .setText(ViewIds.order_sender_info, item.getSender()+"    "+item.getSender_mobile());

        LinearLayout remarkLayout = (LinearLayout) helper.getView(ViewIds.remark_layout);
        // A null or empty note hides the whole remark layout, label included, not just its text.
        if (!TextUtils.isEmpty(item.getNote())){
            remarkLayout.setVisibility(View.VISIBLE);
            helper.setText(ViewIds.order_remark, item.getNote());
        }else {
            remarkLayout.setVisibility(View.GONE);
        }

        // The excess values are derived by subtraction. Because `+` and `-` are evaluated left to
        // right, the subtraction happens before the text is appended. For example, mile 12 with a
        // base of 5 gives "7公里", and money 40 with a base cost of 15 gives an excess of 25 before
        // PriceFormatter formats it.
        helper.setText(ViewIds.start_mileage, item.getStart_mileage()+"公里")
                .setText(ViewIds.start_mileage_cost, PriceFormatter.format(item.getStart_mileage_cost())+"元")
                .setText(ViewIds.over_mileage, item.getMile() - item.getStart_mileage()+"公里")
                .setText(ViewIds.over_mileage_cost, PriceFormatter.format(item.getMoney() - item.getStart_mileage_cost()) +"元")
                .setText(ViewIds.money, PriceFormatter.format(item.getMoney()));

        // 添加事件监听
        helper.addOnClickListener(ViewIds.sender_layout);
        // Listeners are registered on every bind, so recycled rows keep reporting taps for
        // whichever item they currently show.
        helper.addOnClickListener(ViewIds.receive_layout);
        helper.addOnClickListener(ViewIds.customer_layout);
    }
}
