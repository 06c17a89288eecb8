/*
 * Second login screen. It shows the phone number from the launching Intent, runs a 60-second
 * resend countdown and logs in as soon as the code input reports completion. SendCodeCallback
 * opens it only after a code was sent, so the countdown starts right away in initView2. It starts
 * again after each successful resend through ResendCodeCallback. Login results go to
 * LoginResultCallback, which fills UserSession and closes this screen. The countdown subscription
 * is disposed in onDestroy. Two back presses within two seconds end the whole process.
 */
package com.drarotra.user.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.drarotra.core.ui.BaseActivity;

import app.module.base.util.ActivityStack;
import app.module.user.R;
import user.databinding.ActivityLoginBinding;
import user.viewmodel.UserViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@Route(path = "/user/loginByCode")
public class LoginActivity extends BaseActivity<ActivityLoginBinding, UserViewModel> {

    /**
     * Kept so that onDestroy can stop a running countdown.
     */
    private Disposable countDownDisposable;

    //当前返回键时间戳
    private long lastBackPressTime;

    private String phone;

    /**
     * Package-private so that ResendCodeCallback can restart it. Ticks 0 to 59 arrive once a
     * second with no initial delay, and the label shows 60 minus the tick, counting 60 down to 1.
     * When the stream completes, the button becomes clickable again and shows the re-request
     * label.
     */
    final void startCountDown() {
        binding.sendCodeButton.setClickable(false);
        //60秒倒计时
        int countDownSeconds = 60;
        countDownDisposable = Observable.intervalRange(0L, countDownSeconds, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        long s = aLong.longValue();
                        binding.sendCodeButton.setText(String.format("%d秒后可重新获取验证码", countDownSeconds - s));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        binding.sendCodeButton.setClickable(true);
                        binding.sendCodeButton.setText("重新获取");
                    }
                })
                .subscribe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * The result is observed with this activity as owner. Each emitted resource is handled by a
     * new LoginResultCallback that carries the phone number into UserSession.
     */
    private void loginByCode(String phone, String code) {
        viewModel.login(phone, code).observe(this,
                customerResponseResource ->
                        customerResponseResource.handle(new LoginResultCallback(this, phone)));
    }

    private void loadPhone() {
        Intent intent = getIntent();
        // Reads the extra that SendCodeCallback puts under "phone". If it is absent, phone is null
        // and the label reads "+86null".
        phone = intent.getStringExtra("phone");
        binding.statusText.setText("+86" + phone);
    }

    private void requestCode(String phone) {
        // Every resend request is handled by a new ResendCodeCallback.
        viewModel.sendMobileCode(phone).observe(this, baseResponseResource -> baseResponseResource.handle(new ResendCodeCallback(this)));
    }

    @Override
    protected void initView2() {
        startCountDown();
        loadPhone();
        // The phone number is loaded before the code listener is installed, so onInputCompleted
        // always sees the field that loadPhone set.
        binding.setHandler(new GetCodeClickHandler());
        binding.codeInput.setOnVerificationCodeChangedListener(new com.jkb.vcedittext.VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onInputCompleted(CharSequence s) {
                // Each completed entry starts a new login request, so changing the code and
                // completing it again sends another request.
                loginByCode(phone, s.toString());
            }

            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips disposal when no countdown was ever started.
        if (null != countDownDisposable) {
            countDownDisposable.dispose();
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The base class builds the toolbar, and this screen then hides it.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //双击退出程序
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                ActivityStack.finishAll();
                ActivityStack.clear();
                finish();
                System.exit(0);
            } else {
                //记录点击时间
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.showShort("再次点击退出");
            }
        }
        // Every key, BACK included, is reported as not handled here.
        return false;
    }

    /**
     * Bound into the layout through binding.setHandler. A click resends the code to the phone
     * number loaded from the Intent.
     */
    public class GetCodeClickHandler {

        public void onGetCodeClick() {
            requestCode(phone);
        }
    }


}
