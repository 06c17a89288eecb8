/*
 * Binds each bicycle listing into a merchant-centre row: formatted price, title, endurance and
 * speed text, and the first main picture. It also registers three clickable targets: edit, delete
 * and the row content.
 */
package com.drarotra.merchant.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarotra.merchant.domain.response.BicycleResponse;

import app.merchant.databinding.ResourceIds;
import common.library.base.image.ImageLoader2;
import app.modules.base.util.PriceFormatter;

import java.util.List;

/**
 * 商家中心
 */
public class MerchantAdapter extends BaseQuickAdapter<BicycleResponse.ListBean, BaseViewHolder> {

    public MerchantAdapter(int layoutResId, List<BicycleResponse.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BicycleResponse.ListBean item) {
        helper.setText(ResourceIds.item_car_money, PriceFormatter.format(item.getPrice()))
                .setText(ResourceIds.item_car_name, item.getTitle());
        // Endurance is concatenated as is, so 60 becomes "60Km".
        helper.setText(ResourceIds.item_car_endurance, item.getEndurance()+"Km");
        // A max speed of 25 shows as "0-25Km/h".
        helper.setText(ResourceIds.item_car_speed, "0-" + item.getMax_speed() + "Km/h");
        ImageView iv = helper.getView(ResourceIds.item_car_img);
        // Takes the first main_pic entry cast to String, so each item needs a non-empty main_pic
        // whose first element is a String. An empty list throws IndexOutOfBoundsException.
        ImageLoader2.getInstance().load(mContext, (String) item.getMain_pic().get(0), iv);
        // These ids are reported through the adapter's item-child-click listener with the row
        // position.
        helper.addOnClickListener(ResourceIds.item_car_edit);
        helper.addOnClickListener(ResourceIds.item_car_delete);
        helper.addOnClickListener(ResourceIds.content);
    }
}
