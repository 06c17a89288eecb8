/*
 * Shows the signed-in user's name, avatar and VIP label, and opens related screens when its rows
 * are tapped. onCreateView inflates the layout, binds the views through ButterKnife and registers
 * with EventBus; onDestroyView unregisters first and then unbinds. updateUserInfo draws the header
 * from SessionManager and UserSession. It runs when the view is created and again whenever a
 * FlagValue event arrives. Taps reach onViewClicked, which sends most account screens through
 * startActivityIfLoggedIn, so a signed-out user is routed to the login path instead.
 */
package com.drarotra.driver.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.HarvestAddressActivity;
import com.drarotra.driver.actvitys.MeSet;
import com.drarotra.driver.actvitys.MyBill;
import com.drarotra.driver.actvitys.MyBuildeStation;
import com.drarotra.driver.actvitys.MyCoupon;
import com.drarotra.driver.actvitys.MyWalletActivity;
import com.drarotra.driver.actvitys.OrderListActivity;
import com.drarotra.driver.actvitys.Share;
import com.drarotra.driver.actvitys.UserEdit;
import com.drarotra.driver.model.FlagValue;
import com.drarotra.driver.session.SessionManager;
import com.drarotra.driver.shop.ShopCartActivity;
import com.drarotra.driver.ui.WebViewActivity;

import common.library.base.image.ImageLoader2;
import app.module.base.util.UserSession;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 我的/用户中心
 */
public class MePage extends BasePayFragment {

    Unbinder unbinder;
    @BindView(R.id.user_image)
    CircleImageView userImage;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.userlay)
    RelativeLayout userlay;
    @BindView(R.id.order)
    RelativeLayout order;
    @BindView(R.id.wallet)
    RelativeLayout wallet;
    @BindView(R.id.setting)
    RelativeLayout setting;
    @BindView(R.id.rel2)
    RelativeLayout rel2; // 分享有礼

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_me, container, false);
        // Binding has to happen before loadUserInfo, which writes into username, vip and
        // userImage.
        unbinder = ButterKnife.bind(this, view);
        // Registration is tied to the view: each onCreateView is matched by the unregister in
        // onDestroyView. Registering the same object twice would make EventBus throw.
        EventBus.getDefault().register(this);

        loadUserInfo();

        return view;
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        updateUserInfo();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * EventBus 消息接受
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(FlagValue event) {
        // True redraws the header through updateUserInfo, which still checks the session itself.
        // False forces the signed-out look without asking the session. Delivery is on the main
        // thread, so views can be touched directly.
        if (event.isFlag()) {
            updateUserInfo();
        } else if (!event.isFlag()) {
            username.setText("尚未登录");
            vip.setText("");
            ImageLoader2.getInstance().loadDrawable(getActivity(),getResources().getDrawable(R.mipmap.ic_launcher),userImage);
        }
    }

    /**
     * 解绑ui 和 事件
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Done before unbind, so a FlagValue posted later no longer reaches getEvent, whose view
        // fields are about to be cleared.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void startActivityIfLoggedIn(Context context, Class<?> activity) {
        // When signed out, the requested screen is not opened; the login route is shown instead
        // and the method returns.
        if (!SessionManager.isLoggedIn()) {
            ARouter.getInstance().build("/user/login").navigation();
            return;
        }

        context.startActivity(new Intent(context, activity));
    }

    private void updateUserInfo() {
        if (SessionManager.isLoggedIn()) {

            username.setText(UserSession.getInstance().getUserName());
            String uri = UserSession.getInstance().getAvatar();
            // An empty avatar string loads the launcher icon directly. Otherwise the same icon is
            // also passed to loadImage along with the uri.
            if (!uri.equals("")) {
                ImageLoader2.getInstance().loadImage(getActivity(), uri, userImage, getResources().getDrawable(R.mipmap.ic_launcher));
            } else {
                ImageLoader2.getInstance().loadDrawable(getActivity(), getResources().getDrawable(R.mipmap.ic_launcher), userImage);
            }

            // Example: a member level of 2 shows the VIP label, while a level of 0 or 1 leaves the
            // label blank.
            if (UserSession.getInstance().getMemberLevel() == 2) {
                vip.setText("vip会员");
            } else {
                vip.setText("");
            }
        } else {
            // Same signed-out look as the false branch of getEvent.
            username.setText("尚未登录");
            vip.setText("");
            ImageLoader2.getInstance().loadDrawable(getActivity(), getResources().getDrawable(R.mipmap.ic_launcher), userImage);
        }
    }

    private void dialNumber(String phone) {
        // A confirmation step before dialling. Only the positive button acts; the other buttons do
        // nothing in the callback.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("拨打");
        builder.content(phone);
        builder.positiveText("确定");
        builder.negativeText("取消");
        builder.onAny(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (which == DialogAction.NEUTRAL) {
                } else if (which == DialogAction.POSITIVE) {
                    // ACTION_DIAL opens the dialer with the number filled in. The user still
                    // places the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                } else if (which == DialogAction.NEGATIVE) {
                }
            }
        });
        builder.show();
    }

    /**
     * Every id listed here has a matching listener in MePage_ViewBinding and a case in the switch
     * below. An id added here without a case would be silently ignored.
     */
    @OnClick({R.id.userlay, R.id.order, R.id.rl_mine_cart, R.id.wallet, R.id.setting, R.id.vip, R.id.rel2, R.id.rel3, R.id.rel5
            , R.id.rel6, R.id.rel7, R.id.rel8, R.id.rel9, R.id.re20, R.id.rel11})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // MyWalletActivity, MeSet, Share, MyCoupon, UserEdit, MyBuildeStation and MyBill go
            // through startActivityIfLoggedIn. The other cases open directly, with no login check.
            case R.id.wallet: {
                startActivityIfLoggedIn(getActivity(), MyWalletActivity.class);
            }
            break;

            case R.id.rl_mine_cart: {
                intent = new Intent(getActivity(), ShopCartActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.setting:
                startActivityIfLoggedIn(getActivity(), MeSet.class);
                break;
            case R.id.vip: {
                intent = new Intent(getActivity(), WebViewActivity.class);
                // WebViewActivity receives a site path rather than a full address, plus a title
                // extra. rel7 and rel9 use the same pair of extras.
                intent.putExtra("url", "site/vip-agreement");//用户协议
                intent.putExtra("title", "VIP用户协议");
                getActivity().startActivity(intent);
            }
            break;
            case R.id.rel2:
                startActivityIfLoggedIn(getActivity(), Share.class);
                break;
            case R.id.rel3:
                startActivityIfLoggedIn(getActivity(), MyCoupon.class);
                break;
            case R.id.re20:
                //收货地址
                intent = new Intent(getActivity(), HarvestAddressActivity.class);
                intent.putExtra("isMe", 1);
                getActivity().startActivity(intent);
                break;
            case R.id.userlay:
                startActivityIfLoggedIn(getActivity(), UserEdit.class);
                break;
            case R.id.order:
                // Opened by route path through ARouter instead of by class, and not gated on login
                // here.
                ARouter.getInstance().build("/order/orders").navigation();
                break;
            case R.id.rel5:
                startActivityIfLoggedIn(getActivity(), MyBuildeStation.class);
                break;
            case R.id.rel6:
                startActivityIfLoggedIn(getActivity(), MyBill.class);
                break;
            case R.id.rel7:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "site/use-method");//用户指南
                intent.putExtra("title", "用户指南");
                getActivity().startActivity(intent);
                break;
            case R.id.rel8:// 拨号电话
                // The number comes from a string resource and is shown in the confirmation dialog
                // before anything is dialled.
                dialNumber(getActivity().getResources().getString(R.string.yatu_call));
                break;
            case R.id.rel9:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "site/agreement");//使用协议
                intent.putExtra("title", "使用协议");
                getActivity().startActivity(intent);
                break;
            case R.id.rel11:
                Intent intent1 = new Intent(getActivity(), OrderListActivity.class);
                startActivity(intent1);
                break;
        }
    }

}
