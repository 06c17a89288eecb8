/*
 * Feeds a fetched bike detail to GoodsDetailActivity: banner images from the main pictures, a list
 * from the detail pictures, then the detail view. On failure it shows a toast with the error
 * message.
 */
package com.drarotra.merchant.ui.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.BicycleDetailResponse;

class GoodsDetailCallback implements ResourceCallback<BicycleDetailResponse> {

    final GoodsDetailActivity host;

    GoodsDetailCallback(GoodsDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onError(@Nullable BicycleDetailResponse data, String msg) {
        host.showToast(msg);

    }

    @Override
    public void onSuccess(@NonNull BicycleDetailResponse data) {

        host.showBannerImages(data.getDetail().getMain_pic());
        host.showImageList(data.getDetail().getDetail_pic());
        host.showBicycleDetail(data.getDetail());
        // The host fields are assigned after the three show calls, so those calls can't rely on
        // detail or title already holding this response.
        host.detail = data.getDetail();
        host.title = data.getDetail().getBusiness().getMobile();
    }
}
