/*
 * Fills the read-only authentication form of AuthDetailActivity from a fetched detail response, or
 * shows the error message as a toast on failure. Four image views are loaded through ImageLoader2
 * with the host's activity as context, then six text fields are set from the same Detail object.
 */
package com.drarotra.merchant.ui.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.AuthDetailResponse;

import common.library.base.image.ImageLoader2;
import app.databinding2.AuthFormBinding;

class AuthDetailCallback implements ResourceCallback<AuthDetailResponse> {

    /**
     * Owning activity; its activity context and binding are read on each success.
     */
    final AuthDetailActivity host;

    AuthDetailCallback(AuthDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onError(@Nullable AuthDetailResponse data, String msg) {
        host.showToast(msg);
    }

    @Override
    public void onSuccess(@NonNull AuthDetailResponse data) {
        // Every field below reads from this one Detail. The host's binding is cast to
        // AuthFormBinding at each use, so the host must hold a binding of that type or the cast
        // throws.
        AuthDetailResponse.Detail detail = data.getDetail();
        ImageLoader2.getInstance().load(host.activity,detail.getBusiness_license(),((AuthFormBinding) host.binding).businessLicense);
        ImageLoader2.getInstance().load(host.activity,detail.getStore_photos(),((AuthFormBinding) host.binding).storePhotos);
        ImageLoader2.getInstance().load(host.activity,detail.getId_card_front(),((AuthFormBinding) host.binding).cardFront);
        ImageLoader2.getInstance().load(host.activity,detail.getId_card_reverse(),((AuthFormBinding) host.binding).cardReverse);
        ((AuthFormBinding) host.binding).trueName.setText(detail.getTrue_name());
        ((AuthFormBinding) host.binding).cardNumber.setText(detail.getId_card());
        ((AuthFormBinding) host.binding).phone.setText(detail.getMobile());
        ((AuthFormBinding) host.binding).shopName.setText(detail.getShop_name());
        ((AuthFormBinding) host.binding).creditCode.setText(detail.getCredit_code());
        ((AuthFormBinding) host.binding).addressDetail.setText(detail.getAddress() + detail.getAddress_detail());
    }
}
