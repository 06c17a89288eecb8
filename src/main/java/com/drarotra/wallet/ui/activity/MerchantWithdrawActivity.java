/*
 * Merchant withdrawal screen at /wallet/merchantWithdraw. Each resume reloads the balance and the
 * withdrawal info, with results going to MerchantBalanceCallback and WechatBindCallback. While
 * WeChat isn't bound, the auth button sends a WeChat login request; the returned code arrives as a
 * sticky ValueHolder event, is exchanged for user info off the main thread, and the openid is sent
 * through requestWithdrawal. Submitting checks the typed amount against balance before calling
 * getMerchantWithdraw.
 */
package com.drarotra.wallet.ui.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.drarotra.core.ui.BaseActivity;
import com.drarotra.wallet.domain.bean.WxUserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.module.core.net.WechatApi;
import app.module.base.util.UserSession;

import app.module.wallet.Layouts;
import app.wallet.databinding.WithdrawBinding;
import app.holder.ValueHolder;
import app.viewmodel3.MerchantWalletViewModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/wallet/merchantWithdraw")
public class MerchantWithdrawActivity extends BaseActivity<WithdrawBinding, MerchantWalletViewModel> {
    private IWXAPI wxApi;
    /**
     * Only read in this class; while it is false, requestWechatAuth sends an auth request.
     */
    boolean isWechatBound;
    /**
     * Only read here, to fill the amount field and to cap a withdrawal; it is 0 until set, so any
     * positive amount is refused until then.
     */
    double balance;

    public class MerchantWithdrawClickHandler {
        public void fillMaxBalance() {
            binding.amountInput.setText(String.valueOf(balance));
            // Puts the cursor after the inserted text.
            binding.amountInput.setSelection(binding.amountInput.getText().toString().length());
        }

        public void requestWechatAuth() {
            if (!isWechatBound) {
                SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks for access to the user's profile, which fetchWechatUserInfo
                // needs to get the openid.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                wxApi.sendReq(req);
            }
        }

        public void submitWithdraw() {
            String amountStr = binding.amountInput.getText().toString().trim();
            // A parse failure shows the error and returns; a parsed amount of 0 or less is rejected next.
            double amount = 0;
            try {
                amount = Double.parseDouble(amountStr);
            } catch(Exception ex) {
                showToast("输入金额有误");
                return;
            }

            if (amount <= 0) {
                showToast("输入金额有误");
                return;
            }
            
            // With a balance of 30.0, an input of 30 passes, while 30.01 shows the
            // insufficient-balance toast.
            if (amount > balance) {
                showToast("账户余额不足");
                return;
            }

            submitWithdrawAmount(amount);
        }

        public void openWithdrawRecord() {
            ARouter.getInstance().build("/wallet/merchantWithdrawRecord").navigation();
        }
    }

    private void bindWechatOpenId(String openId) {
        viewModel.requestWithdrawal(UserSession.getInstance().getToken(), openId)
                .observe(this, resource -> resource.handle(new MerchantAuthCallback(this)));
    }

    private void fetchWechatUserInfo(final String code) {
        // The network call runs on the io scheduler and the result arrives on the main thread,
        // where toasts and the LiveData observe call must happen.
        io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                String userInfo = WechatApi.fetchUserInfo(code);
                // A null result becomes an empty string because RxJava 2 does not accept null in
                // onNext; the empty string is then handled as a bind failure below.
                emitter.onNext(userInfo == null ? "" : userInfo);
            }
        })
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe(new io.reactivex.functions.Consumer<String>() {
            @Override
            public void accept(String userInfo) {
                if (!TextUtils.isEmpty(userInfo)) {
                    Gson gson = new Gson();
                    WxUserInfo wxUserInfo = gson.fromJson(userInfo, WxUserInfo.class);
                    // Only the openid from the parsed user info is used.
                    bindWechatOpenId(wxUserInfo.getOpenid());
                } else {
                    showToast("绑定失败");
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showToast("绑定失败");
            }
        });
    }

    final void loadWithdrawInfo() {
        viewModel.confirmMerchantWithdraw(UserSession.getInstance().getToken()).observe(this, resource -> resource.handle(new WechatBindCallback(this)));
    }

    final void loadBalance() {
        viewModel.getMerchantWallet(UserSession.getInstance().getToken()).observe(this, resource -> resource.handle(new MerchantBalanceCallback(this)));
    }

    private void setupEmpty() {
    }

    private void registerWechat() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void submitWithdrawAmount(final double amount) {
        viewModel.getMerchantWithdraw(UserSession.getInstance().getToken(), amount).observe(this, resource -> resource.handle(new MerchantWithdrawCallback(this)));
    }

    @Override
    protected int getLayoutId() {
        return Layouts.activity_merchant_withdraw;
    }

    @Override
    protected void initView2() {
        binding.setCallback(new MerchantWithdrawClickHandler());
        setupEmpty();
        registerWechat();
    }

    @Subscribe(sticky = true)
    public void onEvent(ValueHolder event) {
        // Removing the sticky event first stops it from being delivered again, which would repeat
        // the bind.
        EventBus.getDefault().removeStickyEvent(event);
        String code = event.getValue();
        fetchWechatUserInfo(code);
    }

    @Override
    protected void onResume() {
        super.onResume();

        loadBalance();
        // Both reload on every resume, so the values are current after returning from WeChat or
        // the record screen.
        loadWithdrawInfo();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("提现");
    }
}
