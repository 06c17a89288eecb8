/*
 * Driver withdrawal screen: validates an entered amount against the balance, submits it, and binds
 * a WeChat account. On every onResume two view-model requests refresh the screen state through
 * callbacks in this package. Binding starts in bindWechat with a WeChat SendAuth request; the
 * authorization code comes back as a sticky EventBus ValueHolder, is exchanged for user info on an
 * IO thread, and the resulting openid is sent through transferFunds.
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

import app.module.base.util.UserSession;
import app.module.core.net.WechatApi;
import app.module.wallet.LayoutRes;
import app.wallet.databinding.WithdrawBinding2;
import app.holder.ValueHolder;
import app.viewmodel3.WithdrawViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/wallet/withdraw")
public class WithdrawActivity extends BaseActivity<WithdrawBinding2, WithdrawViewModel> {

    /**
     * Package-private; fillFullBalance and submitAmount read it, so until something in the package
     * assigns it the limit is 0 and every positive amount is rejected as over balance.
     */
    double balance;

    private IWXAPI wxApi;
    /**
     * Package-private; while true, bindWechat sends no authorization request.
     */
    boolean bound;

    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_withdraw;
    }

    @Override
    protected void initView2() {
        binding.setCallback(new WithdrawActions());
        placeholder();
        registerWxApi();
    }

    private void registerWxApi(){
        // The same app id is used to create the API and to register the app, and registration has
        // to happen before sendReq in bindWechat.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    final void loadBindStatus(){
        viewModel.getDriverWallet(UserSession.getInstance().getToken()).observe(this, resource -> {
            resource.handle(new WithdrawBalanceCallback(this));
        });

    }

    final void loadAccountBalance(){
        viewModel.cancelWithdrawal(UserSession.getInstance().getToken()).observe(this, resource -> {
           resource.handle(new BindStatusCallback(this));
        });
    }

    public class WithdrawActions {
        public void fillFullBalance(){
            // String.valueOf gives Java's double text, e.g. 100 becomes "100.0" and 12.5 stays
            // "12.5"; the cursor is then moved to the end of that text.
            binding.amountInput.setText(String.valueOf(balance));
            binding.amountInput.setSelection(binding.amountInput.getText().toString().length());
        }
        public void bindWechat(){
            if(!bound){
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                wxApi.sendReq(req);
            }
        }
        public void submitAmount(){
            String input = binding.amountInput.getText().toString().trim();
            // A parse failure shows the error and stops here.
            double amount = 0;
            try{
                amount = Double.parseDouble(input);
            }catch (Exception ignore){
                showToast("输入金额有误");
                return;
            }
            // Examples: "0" or "-5" stop here; with balance 50, "80" fails the next check and "30"
            // is submitted.
            if(amount <= 0){
                showToast("输入金额有误");
                return;
            }
            if(amount > balance){
                showToast("账户余额不足");
                return;
            }
            submitWithdraw(amount);
        }

        public void openWithdrawRecord(){
            ARouter.getInstance().build("/wallet/withdrawRecord").navigation();
        }
    }

    private void submitWithdraw(double amount){
        viewModel.getWithdraw(UserSession.getInstance().getToken(), amount).observe(this,resource -> resource.handle(new WithdrawCallback(this)));
    }

    @Subscribe(sticky = true)
    public void onEvent(ValueHolder valueHolder) {
        // Removing the sticky event first keeps the same code from being delivered again on a
        // later registration.
        EventBus.getDefault().removeStickyEvent(valueHolder);
        String code = valueHolder.getValue();
        handleWxAuthCode(code);
    }

    private void handleWxAuthCode(String authCode) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                // Runs on an IO thread because of subscribeOn; observeOn hands the result to the
                // main thread, so the toasts and view-model call below run there.
                String response = WechatApi.fetchUserInfo(authCode);
                emitter.onNext(response);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String json) {
                // An empty response counts as a failed bind; a thrown error reaches the second
                // consumer, which shows the same toast.
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    WxUserInfo wxUserInfo = gson.fromJson(json, WxUserInfo.class);
                    loadBoundUser(wxUserInfo.getOpenid());
                }else {
                    showToast("绑定失败");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showToast("绑定失败");
            }
        });
    }

    private void loadBoundUser(String openId){
        viewModel.transferFunds(UserSession.getInstance().getToken(), openId).observe(this,resource -> {
            resource.handle(new WithdrawCertCallback(this));
        });
    }

    private void placeholder(){
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBindStatus();
        loadAccountBalance();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("提现");
    }
}
