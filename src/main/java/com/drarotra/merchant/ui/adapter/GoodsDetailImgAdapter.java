/*
 * Shows one image per ImageBean. Glide loads the bean's URL into the row's item_image view, with
 * the request tied to the adapter's context. Rows only display an image, because no click
 * listeners are registered.
 */
package com.drarotra.merchant.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarotra.merchant.domain.bean.ImageBean;

import app.merchant.databinding.ResourceIds;

import java.util.List;

public class GoodsDetailImgAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public GoodsDetailImgAdapter(int layoutResId, List<ImageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean imageBean) {
        ImageView iv = helper.getView(ResourceIds.item_image);
        Glide.with(mContext).load(imageBean.getUrl()).into(iv);
    }
}
