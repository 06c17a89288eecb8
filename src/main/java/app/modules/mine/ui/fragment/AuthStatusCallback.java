/*
 * Handles the auth-status response for MineFragment. It stores the numeric status on the fragment,
 * where MineClickHandler.openStoreCert reads it, and shows a matching label and color in
 * titleText. An error only shows a toast.
 */
package app.modules.mine.ui.fragment;

import app.databinding3.ColorRes;
import app.databinding4.OrderListBinding;
import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.merchant.domain.response.AuthResponse;

class AuthStatusCallback implements ResourceCallback<AuthResponse> {

    final MineFragment fragment;

    AuthStatusCallback(MineFragment fragment1) {
        this.fragment = fragment1;
    }

    @Override
    public void onSuccess(AuthResponse data) {
        // The status is stored before the checks, so openStoreCert also sees values outside 0 to
        // 3; for those values the label is left unchanged.
        this.fragment.authStatus = data.getAuth_status();
        int status = data.getAuth_status();
        // The nested checks map 0 to the not-certified label, 1 to in-review, 2 to approved and 3
        // to failed. Statuses 1 and 2 share the _2CCA6E color.
        if (status != 0) {
            if (status != 1) {
                if (status != 2) {
                    if (status == 3) {
                        ((OrderListBinding) this.fragment.binding).titleText.setTextColor(ColorRes._E02020);
                        ((OrderListBinding) this.fragment.binding).titleText.setText("审核失败");
                        return;
                    }
                    return;
                }
                ((OrderListBinding) this.fragment.binding).titleText.setTextColor(ColorRes._2CCA6E);
                ((OrderListBinding) this.fragment.binding).titleText.setText("审核通过");
                return;
            }
            ((OrderListBinding) this.fragment.binding).titleText.setTextColor(ColorRes._2CCA6E);
            ((OrderListBinding) this.fragment.binding).titleText.setText("审核中");
            return;
        }
        ((OrderListBinding) this.fragment.binding).titleText.setTextColor(ColorRes._F7B500);
        ((OrderListBinding) this.fragment.binding).titleText.setText("未认证");
    }

    @Override
    public void onError(AuthResponse data, String message) {
        this.fragment.showToast(message);
    }
}
