/*
 * Loads the option lists that PublishCarActivity offers (bike types, colours and distribution
 * choices) from one parameter response into host fields, or shows the error message as a toast.
 * The three lists are replaced together, and only on success.
 */
package com.drarotra.merchant.ui.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.BicycleParaResponse;

class PublishCarParaCallback implements ResourceCallback<BicycleParaResponse> {

    final PublishCarActivity host;

    PublishCarParaCallback(PublishCarActivity host) {
        this.host = host;
    }

    @Override
    public void onError(@Nullable BicycleParaResponse data, String msg) {
        host.showToast(msg);
    }

    @Override
    public void onSuccess(@NonNull BicycleParaResponse data) {
        host.bicycleTypes = data.getList().getBicycle_type();
        host.colorTypes = data.getList().getBicycle_color();
        host.distributionTypes = data.getList().getDistribution();
    }
}
