/*
 * Last step of the publish chain after a passed auth check. An error opens the store payment
 * screen with the deposit amount taken from the error data, and success opens the publish screen.
 */
package app.merchant.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.DepositResponse;

class DepositCallback implements ResourceCallback<DepositResponse> {

    DepositCallback(MerchantIndexFragment fragment) {
    }

    @Override
    public void onError(DepositResponse data, String message) {
        //未缴纳保证金，跳转充值页面
        ARouter.getInstance()
                .build("/merchant/storePay")
                .withDouble("deposit", data.getDeposit())
                .navigation();
    }

    @Override
    public void onSuccess(DepositResponse data) {
        //跳转店铺发布
        ARouter.getInstance()
                .build("/merchant/publish")
                .navigation();
    }
}
