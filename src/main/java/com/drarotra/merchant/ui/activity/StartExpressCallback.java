/*
 * Handles the ship-goods request of SendGoodsActivity. Success closes the activity with finish,
 * while failure keeps it open and shows the message as a toast.
 */
package com.drarotra.merchant.ui.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.StartExpressResponse;

class StartExpressCallback implements ResourceCallback<StartExpressResponse> {

    final SendGoodsActivity host;

    StartExpressCallback(SendGoodsActivity host) {
        this.host = host;
    }

    @Override
    public void onError(@Nullable StartExpressResponse data, String msg) {
        host.showToast(msg);

    }

    @Override
    public void onSuccess(@NonNull StartExpressResponse data) {
        host.finish();
    }
}
