/*
 * Drives the "mine" screen. It fills in the phone, user name and avatar from UserSession and
 * requests the cert and auth statuses, whose callbacks update labels and the authStatus and
 * certStatus fields. initData installs a MineClickHandler as the binding's presenter and sets up
 * pull-to-refresh. onResume reloads the user info and both statuses, while a pull reloads only the
 * user info and cert status. MineClickHandler turns row taps into ARouter navigation, gating the
 * certification rows on the stored statuses.
 */
package app.modules.mine.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.core.ui.BaseFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import common.library.base.image.ImageLoader2;
import app.module.base.util.UserSession;
import app.databinding3.DrawableIds;
import app.databinding3.LayoutIds;
import app.databinding4.OrderListBinding;
import mine.viewmodel.AuthViewModel;

public class MineFragment extends BaseFragment<OrderListBinding, AuthViewModel> {

    /**
     * Written by AuthStatusCallback. It stays 0 until the first response, so before then
     * openStoreCert treats the user as status 0.
     */
    int authStatus;
    /**
     * Written by CertStatusCallback and read by openCarCert; it is also 0 until the first
     * response.
     */
    int certStatus;

    private void callPhone(final String phone) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.title("拨打");
        dialog.content(phone);
        dialog.positiveText("确定");
        dialog.negativeText("取消");
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Only the positive button leads to a dial. ACTION_DIAL opens the dialer with the
                // number filled in but does not place the call.
                if (which != DialogAction.NEUTRAL && which == DialogAction.POSITIVE) {
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + phone));
                    MineFragment.this.startActivity(intent);
                }
            }
        });
        dialog.show();
    }

    final void finishRefresh() {
        ((OrderListBinding) this.binding).refreshLayout.finishRefresh();
    }

    private void initRefresh() {
        setupRefresh();
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    private void setupRefresh() {
        ((OrderListBinding) this.binding).refreshLayout.setEnableLoadMore(false);
        ((OrderListBinding) this.binding).refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                MineFragment.this.updateUserInfo();
                MineFragment.this.loadCertStatus();
            }
        });
    }

    private void updateUserInfo() {
        String phoneRaw = UserSession.getInstance().getPhone();
        if (!TextUtils.isEmpty(phoneRaw)) {
            ((OrderListBinding) this.binding).countText.setText(phoneRaw.substring(0, 3) + " **** " + phoneRaw.substring(7, 11));
        }
        if (!TextUtils.isEmpty(UserSession.getInstance().getUserName())) {
            ((OrderListBinding) this.binding).emptyText.setText("用户名: " + UserSession.getInstance().getUserName());
            ((OrderListBinding) this.binding).emptyText.setVisibility(View.VISIBLE);
        } else {
            ((OrderListBinding) this.binding).emptyText.setVisibility(View.GONE);
        }
        // Loads the session avatar into backImage, passing the my_icon_headportrait drawable along
        // with it.
        ImageLoader2.getInstance().load(this.context, UserSession.getInstance().getAvatar(), ((OrderListBinding) this.binding).backImage, getResources().getDrawable(DrawableIds.my_icon_headportrait));
    }

    private void loadAuthStatus() {
        ((AuthViewModel) this.viewModel).getAuth(UserSession.getInstance().getSessionId()).observe(this, resource -> resource.handle(new AuthStatusCallback(this)));
    }

    private void loadCertStatus() {
        ((AuthViewModel) this.viewModel).getCertStatus(UserSession.getInstance().getSessionId()).observe(this, resource -> resource.handle(new CertStatusCallback(this)));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_mine;
    }

    @Override
    protected void initData() {
        ((OrderListBinding) this.binding).setPresenter(new MineClickHandler());
        initRefresh();
    }

    /**
     * The presenter whose methods the binding's onClickAt calls by row number. Each method
     * navigates by ARouter path, and the two certification methods first check the stored status
     * fields.
     */
    public class MineClickHandler {

        public void openShare() {
            ARouter.getInstance().build("/mine/share").navigation();
        }

        public void openCarCert() {
            // Only status 0 or 3 opens the car certification page; for 1 or 2 the tap has no
            // effect.
            if (MineFragment.this.certStatus == 0 || MineFragment.this.certStatus == 3) {
                ARouter.getInstance().build("/cert/car").navigation();
            }
        }

        public void openCoupons() {
            ARouter.getInstance().build("/coupon/manage").navigation();
        }

        public void callService() {
            // Passes the fixed service number to the confirmation dialog.
            MineFragment.this.callPhone("0000-00000000");
        }

        public void openStoreCert() {
            // Status 0 or 3 opens store certification and 2 opens the auth detail page; 1 or any
            // other value does nothing.
            if (MineFragment.this.authStatus == 0 || MineFragment.this.authStatus == 3) {
                ARouter.getInstance().build("/merchant/storeCertification").navigation();
            } else if (MineFragment.this.authStatus == 2) {
                ARouter.getInstance().build("/merchant/authDetail").navigation();
            }
        }

        public void openOrders() {
            ARouter.getInstance().build("/order/orders").navigation();
        }

        public void openProfile() {
            ARouter.getInstance().build("/mine/profile").navigation();
        }

        public void openScore() {
            ARouter.getInstance().build("/shop/score").navigation();
        }

        public void openSettings() {
            ARouter.getInstance().build("/setting/setting").navigation();
        }

        public void openWalletGuide() {
            ARouter.getInstance().build("/wallet/guide").navigation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, so the status labels are reloaded without a manual
        // pull.
        updateUserInfo();
        loadCertStatus();
        loadAuthStatus();
    }
}
