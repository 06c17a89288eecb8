/*
 * Records in MerchantWithdrawActivity whether a WeChat account is bound: success sets
 * isWechatBound and the bound status text. An error counts as unbound only when its message
 * matches that exact text; any other error changes nothing and shows no toast.
 */
package com.drarotra.wallet.ui.activity;

import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.ResourceCallback;

class WechatBindCallback implements ResourceCallback<BaseResponse> {

    final MerchantWithdrawActivity activity;

    WechatBindCallback(MerchantWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(BaseResponse data, String message) {
        if("未绑定".equals(message)){
            activity.isWechatBound = false;
            activity.binding.statusText.setText("未绑定");
        }
    }

    @Override
    public void onSuccess(BaseResponse data) {
        activity.isWechatBound = true;
        activity.binding.statusText.setText("已绑定");
    }
}
