/*
 * Handles the result of the publish request issued through PublishCarImgActivity's PublishHandler.
 * It reaches the activity via the handler's outer field to show the publish-success state or a
 * toast with the error message.
 */
package com.drarotra.merchant.ui.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.PublishResponse;

class PublishCallback implements ResourceCallback<PublishResponse> {

    final PublishCarImgActivity.PublishHandler host;

    PublishCallback(PublishCarImgActivity.PublishHandler host) {
        this.host = host;
    }

    @Override
    public void onError(@Nullable PublishResponse data, String msg) {
        host.outer.showToast(msg);
    }

    @Override
    public void onSuccess(@NonNull PublishResponse data) {
        host.outer.showPublishSuccess();

    }
}
