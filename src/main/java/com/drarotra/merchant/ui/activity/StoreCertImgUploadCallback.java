/*
 * Records an uploaded certification photo in StoreCertificationActivity, reached through its
 * ImgUploadHandler's outer field. The activity's photoType picks the slot. Each slot stores the
 * server path of the first returned image in its own field and loads that image's URL into a
 * matching view. Errors only show the message as a toast.
 */
package com.drarotra.merchant.ui.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.bean.ImageBean;
import com.drarotra.merchant.domain.response.ImgUploadResponse;

import common.library.base.image.ImageLoader2;
import app.databinding2.StoreCertificationBinding;

import java.util.List;

class StoreCertImgUploadCallback implements ResourceCallback<ImgUploadResponse> {

    final StoreCertificationActivity.ImgUploadHandler host;

    StoreCertImgUploadCallback(StoreCertificationActivity.ImgUploadHandler host) {
        this.host = host;
    }

    @Override
    public void onError(@Nullable ImgUploadResponse data, String msg) {

        host.outer.showToast(msg);

    }

    @Override
    public void onSuccess(@NonNull ImgUploadResponse data) {
        // A null or empty list leaves every field unchanged. When several images come back, only
        // the first is used.
        if (data.getList() != null && data.getList().size() > 0) {
            List<ImageBean> imageBeans = data.getList();
            // 1 fills idCardFrontUrl and imageOne, 2 idCardBackUrl and imageFour, 3 licenseUrl and
            // imageTwo, and 4 storefrontUrl and imageThree. Any other value matches no case and
            // changes nothing.
            switch (host.outer.photoType) {
                case 1:
                    host.outer.idCardFrontUrl = imageBeans.get(0).getPath();
                    ImageLoader2.getInstance().load(host.outer.activity, imageBeans.get(0).getUrl(), ((StoreCertificationBinding) host.outer.binding).imageOne);
                    break;
                case 2:
                    host.outer.idCardBackUrl = imageBeans.get(0).getPath();
                    ImageLoader2.getInstance().load(host.outer.activity, imageBeans.get(0).getUrl(), ((StoreCertificationBinding) host.outer.binding).imageFour);
                    break;
                case 3:
                    host.outer.licenseUrl = imageBeans.get(0).getPath();
                    ImageLoader2.getInstance().load(host.outer.activity, imageBeans.get(0).getUrl(), ((StoreCertificationBinding) host.outer.binding).imageTwo);
                    break;
                case 4:
                    host.outer.storefrontUrl = imageBeans.get(0).getPath();
                    ImageLoader2.getInstance().load(host.outer.activity, imageBeans.get(0).getUrl(), ((StoreCertificationBinding) host.outer.binding).imageThree);
                    break;
            }


        }
    }
}
