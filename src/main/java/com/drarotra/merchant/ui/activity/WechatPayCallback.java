package com.drarotra.merchant.ui.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.WechatPayResponse;

/**
 * Hands the signing fields to startWechatPay, which builds the WeChat payment request from them.
 */
class WechatPayCallback implements ResourceCallback<WechatPayResponse> {

    final StorePayActivity host;

    WechatPayCallback(StorePayActivity host) {
        this.host = host;
    }

    @Override
    public void onError(@Nullable WechatPayResponse data, String msg) {

    }

    @Override
    public void onSuccess(@NonNull WechatPayResponse data) {

        host.startWechatPay(data.getStr());
    }
}
