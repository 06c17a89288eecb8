/*
 * Shows each ImageBean's URL in item_image through the shared ImageLoader2 instance, and makes the
 * row's item_remove view clickable.
 */
package com.drarotra.merchant.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarotra.merchant.domain.bean.ImageBean;

import app.merchant.databinding.ResourceIds;
import common.library.base.image.ImageLoader2;

import java.util.List;

public class GoodsImgAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public GoodsImgAdapter(int layoutResId, List<ImageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean imageBean) {
        // Registering the child click lets the adapter's item-child-click listener receive taps on
        // item_remove together with this row's position.
        helper.addOnClickListener(ResourceIds.item_remove);
        ImageView iv = helper.getView(ResourceIds.item_image);
        ImageLoader2.getInstance().load(mContext, imageBean.getUrl(), iv);
    }
}
