/*
 * Receives the result of the Alipay order request made by StorePayActivity.requestPayment. A
 * failure shows its message as a toast, and a success passes the returned order string to
 * startAliPay.
 */
package com.drarotra.merchant.ui.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.AliPayResponse;

class AliPayCallback implements ResourceCallback<AliPayResponse> {

    final StorePayActivity host;

    AliPayCallback(StorePayActivity host) {
        this.host = host;
    }

    @Override
    public void onError(@Nullable AliPayResponse data, String msg) {
        host.showToast(msg);
    }

    @Override
    public void onSuccess(@NonNull AliPayResponse data) {
        host.startAliPay(data.getStr());
    }
}
