/*
 * Closes StoreCertificationActivity with finish once the certification submission succeeds. On
 * failure the screen stays open and the returned message is shown as a toast.
 */
package com.drarotra.merchant.ui.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.CertificationResponse;

class StoreCertificationCallback implements ResourceCallback<CertificationResponse> {

    final StoreCertificationActivity host;

    StoreCertificationCallback(StoreCertificationActivity host) {
        this.host = host;
    }

    @Override
    public void onError(@Nullable CertificationResponse data, String msg) {
        host.showToast(msg);
    }

    @Override
    public void onSuccess(@NonNull CertificationResponse data) {
        host.finish();

    }
}
