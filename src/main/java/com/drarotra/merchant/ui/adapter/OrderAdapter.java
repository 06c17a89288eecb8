/*
 * Binds each order summary into a row: product title and first picture, shop name, a
 * colour/distribution/quantity line, the formatted total, and a status label. The label's text and
 * colour come from the order's status code. That code also decides whether the ship button and the
 * logistics block show. The logistics block is hidden again when the order has no express entries.
 * Taps on the ship button and the logistics block go to the adapter's child-click listener.
 */
package com.drarotra.merchant.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarotra.merchant.domain.response.OrderListResponse;
import com.ruffian.library.widget.RLinearLayout;

import app.merchant.databinding.ColorRes;
import app.merchant.databinding.ResourceIds;
import app.modules.base.util.PriceFormatter;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderListResponse.OrderInfo, BaseViewHolder> {

    public OrderAdapter(int layoutResId, List<OrderListResponse.OrderInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListResponse.OrderInfo item) {
        // The item must carry non-null product, order and business objects, because each is
        // dereferenced below without a check.
        OrderListResponse.OrderInfo.Product product = item.getProduct();
        OrderListResponse.OrderInfo.Order order = item.getOrder();
        RLinearLayout logisticsLayout = helper.getView(ResourceIds.item_logistics_layout);
        // The info line joins colour, distribution type and count. For example, colour Red, type
        // Pickup and num 2 give "Red,Pickup,X2".
        helper.setText(ResourceIds.item_car_title, product.getTitle())
                .setText(ResourceIds.item_shop_name, item.getBusiness().getShop_name())
                .setText(ResourceIds.item_car_info, order.getColor_name() + "," + order.getDistribution_type() + ",X" + order.getNum())
                .setText(ResourceIds.item_total_money, PriceFormatter.format(order.getTotal_price()));

        // Codes 1 to 5 map to awaiting payment, awaiting shipment, awaiting receipt, refund
        // succeeded and completed. Each case sets text, colour, ship-button visibility and
        // logistics visibility, so a recycled row is fully overwritten. A code outside 1 to 5 sets
        // none of them.
        switch (order.getStatus()) {
            case 1:
                helper.setText(ResourceIds.item_pay_status, "待支付");
                helper.setTextColor(ResourceIds.item_pay_status, ColorRes._2CCA6E);
                helper.getView(ResourceIds.item_start_express).setVisibility(View.GONE);
                logisticsLayout.setVisibility(View.GONE);
                break;
            case 2:
                helper.setText(ResourceIds.item_pay_status, "待发货");
                helper.setTextColor(ResourceIds.item_pay_status, ColorRes._E02020);
                // Status 2 is the only case that shows the ship button.
                helper.getView(ResourceIds.item_start_express).setVisibility(View.VISIBLE);
                logisticsLayout.setVisibility(View.GONE);
                break;
            case 3:
                helper.setText(ResourceIds.item_pay_status, "待收货");
                helper.getView(ResourceIds.item_start_express).setVisibility(View.GONE);
                helper.setTextColor(ResourceIds.item_pay_status, ColorRes._E02020);
                // Status 3 is the only case that shows the logistics block, and the express check
                // below can still hide it.
                logisticsLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                helper.setText(ResourceIds.item_pay_status, "退款成功");
                helper.setTextColor(ResourceIds.item_pay_status, ColorRes._E02020);
                helper.getView(ResourceIds.item_start_express).setVisibility(View.GONE);
                logisticsLayout.setVisibility(View.GONE);
                break;
            case 5:
                helper.setText(ResourceIds.item_pay_status, "已完成");
                helper.setTextColor(ResourceIds.item_pay_status, ColorRes._2CCA6E);
                helper.getView(ResourceIds.item_start_express).setVisibility(View.GONE);
                logisticsLayout.setVisibility(View.GONE);
                break;
        }
        //物流信息
        List<OrderListResponse.OrderInfo.Express> express = order.getExpress();
        // Only the first express entry is shown. With a null or empty list the block is hidden
        // whatever the status, so status 3 with no entries shows no logistics.
        if (express != null && express.size() > 0) {
            OrderListResponse.OrderInfo.Express express1 = express.get(0);
            helper.setText(ResourceIds.item_logistics_info, express1.getAccept_station());
            helper.setText(ResourceIds.item_logistics_time, express1.getAccept_time());
        } else {
            logisticsLayout.setVisibility(View.GONE);
        }

        ImageView iv = helper.getView(ResourceIds.item_car_img);
        // Requires a non-empty main_pic whose first element is a MainPic; Glide loads that entry's
        // URL.
        Glide.with(mContext).load(((OrderListResponse.OrderInfo.Product.MainPic) product.getMain_pic().get(0)).getUrl()).into(iv);
        // Both ids are registered even when their views are GONE, and a GONE view receives no
        // taps.
        helper.addOnClickListener(ResourceIds.item_start_express);
        helper.addOnClickListener(ResourceIds.item_logistics_layout);
    }
}
