/*
 * Deposit screen at /wallet/deposit that shows the driver's deposit and lets the user pay it
 * through Alipay or WeChat. Each resume or pull-to-refresh calls loadDeposit, whose results go to
 * DepositBalanceCallback. Submitting picks a pay type from the radio buttons and asks the view
 * model for a recharge order, routing the result to DepositAliCallback or DepositWechatCallback.
 * startAliPay and startWechatPay are public and not called inside this class; the Alipay call runs
 * off the main thread and its subscription is released in onDestroy.
 */
package com.drarotra.wallet.ui.activity;

import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.drarotra.core.ui.BaseActivity;
import com.drarotra.core.vo.Resource;
import com.drarotra.driver.pay.PayResult2;
import com.drarotra.wallet.domain.response.RechargeWetchResponse;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import core.lib.base.store.PayLogStore;
import app.module.base.util.UserSession;

import app.module.wallet.Layouts;
import app.wallet.databinding.DepositBinding;
import app.viewmodel3.RechargeViewModel;

import rx.Subscription;

@Route(path = "/wallet/deposit")
public class DepositActivity extends BaseActivity<DepositBinding, RechargeViewModel> {
    private IWXAPI wxApi;
    /**
     * Each startAliPay call replaces this, so onDestroy can only unsubscribe the most recent
     * Alipay payment.
     */
    private Subscription payDisposable;

    public class DepositClickHandler {
        public void openDepositRecord() {
            ARouter.getInstance().build("/wallet/depositRecord").navigation();
        }

        public void submitDeposit() {
            // Any state other than Alipay checked gives 2, so the WeChat path is taken even when
            // neither radio is checked.
            int payType = binding.aliRadio.isChecked() ? 1 : 2;
            loadDepositList(payType);
        }
    }

    final void stopRefreshing() {
        binding.refreshLayout.finishRefresh();
    }

    private void loadDeposit() {
        // Each call observes a new LiveData from the view model and hands every emitted resource
        // to a fresh DepositBalanceCallback bound to this activity.
        viewModel.getDriverWallet(UserSession.getInstance().getToken()).observe(this, resource -> resource.handle(new DepositBalanceCallback(this)));
    }

    private void initRefresh() {
        // With load-more off, pull-to-refresh is the only gesture this layout reacts to, and it
        // reloads the deposit.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadDeposit();
            }
        });
    }

    private void loadDepositList(final int payType) {
        LiveData data;
        Observer observer;
        if (payType == 1) {
            // The same value 8 is passed in both branches and is also the log type stored in
            // startWechatPay.
            data = viewModel.getRechargeAli(UserSession.getInstance().getToken(), payType, 8);
            observer = (Observer<Resource>) resource -> resource.handle(new DepositAliCallback(this));
        } else {
            data = viewModel.getRechargeWetch(UserSession.getInstance().getToken(), payType, 8);
            observer = (Observer<Resource>) resource -> resource.handle(new DepositWechatCallback(this));
        }
        data.observe(this, observer);
    }

    private void initView() {
        initRefresh();

        // Together these listeners make the radios exclusive: checking one unchecks the other,
        // while unchecking does nothing further.
        binding.aliRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.wechatRadio.setChecked(false);
                }
            }
        });

        binding.wechatRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.aliRadio.setChecked(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return Layouts.activity_deposit;
    }

    @Override
    protected void initView2() {
        binding.setCallback(new DepositClickHandler());
        initView();
    }

    public void startWechatPay(RechargeWetchResponse.StrBean bean) {
        // Stores the same value 8 used for the recharge request in PayLogStore before the WeChat
        // app is opened.
        PayLogStore.setLogType(8);

        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        // The package value is the fixed string the WeChat SDK uses for app payment; every other
        // field comes from the order in the StrBean.
        request.packageValue = "Sign=WXPay";
        request.sign = bean.getSign();
        // The API object is created and registered with the order's app id on each call, then used
        // to send the payment request.
        wxApi = WXAPIFactory.createWXAPI(activity, bean.getAppid());
        wxApi.registerApp(bean.getAppid());
        wxApi.sendReq(request);
    }

    public void startAliPay(String orderInfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on the io scheduler and the
        // result is handled on the main thread, where the toasts and finish must run.
        payDisposable = rx.Observable.just(orderInfo)
                .flatMap(new rx.functions.Func1<String, rx.Observable<String>>() {
                    @Override
                    public rx.Observable<String> call(String orderInfo) {
                        PayTask alipay = new PayTask(activity);
                        String result = alipay.pay(orderInfo, true);
                        return rx.Observable.just(result);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<String>() {
                    @Override
                    public void call(String result) {
                        // An empty result shows nothing; status 9000 shows a success toast and
                        // closes the screen, 6001 a cancel toast, and any other status a failure
                        // toast.
                        if (!TextUtils.isEmpty(result)) {
                            PayResult2 payResult = new PayResult2(result);
                            if (payResult.getResultStatus().equals("9000")) {
                                showToast("支付成功");
                                finish();
                            } else if (payResult.getResultStatus().equals("6001")) {
                                showToast("支付取消");
                            } else {
                                showToast("支付失败");
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payDisposable != null) {
            payDisposable.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the deposit after returning from a payment app or
        // the record screen.
        loadDeposit();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("保证金");
    }
}
