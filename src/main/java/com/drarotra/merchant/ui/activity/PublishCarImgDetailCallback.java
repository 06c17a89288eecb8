/*
 * Hands the fetched bike detail to PublishCarImgActivity.showImages, or shows the error message as
 * a toast. The error path leaves the host's current images and state untouched.
 */
package com.drarotra.merchant.ui.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.BicycleDetailResponse;

class PublishCarImgDetailCallback implements ResourceCallback<BicycleDetailResponse> {

    final PublishCarImgActivity host;

    PublishCarImgDetailCallback(PublishCarImgActivity host) {
        this.host = host;
    }

    @Override
    public void onError(@Nullable BicycleDetailResponse data, String msg) {
        host.showToast(msg);
    }

    @Override
    public void onSuccess(@NonNull BicycleDetailResponse data) {
        host.showImages(data.getDetail());
    }
}
