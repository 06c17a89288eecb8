/*
 * Appends the images returned by an upload to one of two adapters of PublishCarImgActivity, or
 * shows the error message as a toast on failure.
 */
package com.drarotra.merchant.ui.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.ImgUploadResponse;

class PublishCarImgUploadCallback implements ResourceCallback<ImgUploadResponse>{

    final PublishCarImgActivity.ImgUploadHandler host;

    PublishCarImgUploadCallback(PublishCarImgActivity.ImgUploadHandler host) {
        this.host = host;
    }

    @Override
    public void onError(@Nullable ImgUploadResponse data, String msg) {
        host.outer.showToast(msg);
    }

    /**
     * imageType is read when the response arrives, not when the upload began. A value of 1 picks
     * mainPicAdapter and any other value picks detailPicAdapter, so changing imageType mid-upload
     * redirects the images.
     */
    @Override
    public void onSuccess(@NonNull ImgUploadResponse data) {
        (host.outer.imageType == 1 ? host.outer.mainPicAdapter : host.outer.detailPicAdapter).addData(data.getList());
    }
}
