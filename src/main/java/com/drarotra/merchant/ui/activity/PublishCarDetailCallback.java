/*
 * Loads an existing bike detail into PublishCarActivity through fillDetail when the request
 * succeeds. When it fails, it shows the returned message as a toast, and no host state is changed.
 */
package com.drarotra.merchant.ui.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.BicycleDetailResponse;

class PublishCarDetailCallback implements ResourceCallback<BicycleDetailResponse> {

    final PublishCarActivity host;

    PublishCarDetailCallback(PublishCarActivity host) {
        this.host = host;
    }

    @Override
    public void onError(@Nullable BicycleDetailResponse data, String msg) {

        host.showToast(msg);
    }

    @Override
    public void onSuccess(@NonNull BicycleDetailResponse data) {
        host.fillDetail(data.getDetail());
    }
}
