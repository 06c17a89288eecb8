/*
 * Routes the result of the auth-status check that MerchantIndexFragment.checkAuth() starts. Status
 * 2 goes on to the deposit check, and any other status opens the store certification screen. An
 * error only shows its message as a toast.
 */
package app.merchant.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.AuthResponse;

class AuthCallback implements ResourceCallback<AuthResponse> {

    final MerchantIndexFragment fragment;

    AuthCallback(MerchantIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(AuthResponse data, String message) {
        fragment.showToast(message);
    }

    @Override
    public void onSuccess(AuthResponse data) {
        if (data.getAuth_status() == 2) {
            //已开通店铺，再判断是否缴纳保证金
            fragment.checkDeposit();
        } else {
            //实名认证
            ARouter.getInstance()
                    .build("/merchant/storeCertification")
                    .navigation();
        }
    }
}
