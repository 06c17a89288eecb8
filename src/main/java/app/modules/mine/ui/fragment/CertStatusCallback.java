/*
 * Handles the certificate-status response for MineFragment. It stops the refresh spinner, stores
 * the status for openCarCert, and writes a label and color into totalText. For status 0 and 3, the
 * values for which openCarCert opens the certification page, it also posts a UnusedStub event on
 * the default EventBus.
 */
package app.modules.mine.ui.fragment;

import app.databinding3.ColorRes;
import app.databinding4.OrderListBinding;
import app.modules.mine.event.message.UnusedStub;
import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.mine.domain.response.CertStatusResponse;

import org.greenrobot.eventbus.EventBus;

class CertStatusCallback implements ResourceCallback<CertStatusResponse> {

    final MineFragment fragment;

    CertStatusCallback(MineFragment fragment1) {
        this.fragment = fragment1;
    }

    @Override
    public void onSuccess(CertStatusResponse data) {
        // Called first here and also in onError, so the pull-to-refresh started in MineFragment
        // ends whatever the outcome.
        this.fragment.finishRefresh();
        this.fragment.certStatus = data.getCert_status();
        int status = data.getCert_status();
        // Values other than 0 to 3 are stored but leave totalText as it was.
        if (status == 0) {
            ((OrderListBinding) this.fragment.binding).totalText.setText("未认证");
            ((OrderListBinding) this.fragment.binding).totalText.setTextColor(ColorRes._F7B500);
            EventBus.getDefault().post(new UnusedStub());
        } else if (status == 1) {
            ((OrderListBinding) this.fragment.binding).totalText.setText("审核中");
            ((OrderListBinding) this.fragment.binding).totalText.setTextColor(ColorRes._2CCA6E);
        } else if (status == 2) {
            ((OrderListBinding) this.fragment.binding).totalText.setText("已认证");
            ((OrderListBinding) this.fragment.binding).totalText.setTextColor(ColorRes._2CCA6E);
        } else if (status == 3) {
            ((OrderListBinding) this.fragment.binding).totalText.setText("审核失败");
            ((OrderListBinding) this.fragment.binding).totalText.setTextColor(ColorRes._E02020);
            EventBus.getDefault().post(new UnusedStub());
        }
    }

    @Override
    public void onError(CertStatusResponse data, String message) {
        // Errors are silent here: there is no toast, and certStatus keeps its previous value.
        this.fragment.finishRefresh();
    }
}
