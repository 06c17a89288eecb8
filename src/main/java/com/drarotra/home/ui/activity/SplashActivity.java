/*
 * Runs the splash screen: onCreate goes full screen, inflates the layout and asks for storage and
 * location permissions. Both permission callbacks call goNext, so the flow continues whether or
 * not access is granted. goNext plays the animation and waits three seconds on a timer. It then
 * routes to the login screen when no token is cached, or to the main screen otherwise, and
 * finishes itself.
 */
package com.drarotra.home.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;

import app.modules.core.data.CacheStore;
import app.modules.home.AppResources;
import app.ui.binding.LottieBindingBase;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/splash")
public class SplashActivity extends AppCompatActivity {
    /**
     * Set in onCreate before requestPermissions runs, and goNext reads it, so goNext must not run
     * before onCreate has set the content view.
     */
    private LottieBindingBase binding;

    private void requestPermissions() {
        com.hjq.permissions.XXPermissions permissions = com.hjq.permissions.XXPermissions.with(this);
        permissions.permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        permissions.request(new com.hjq.permissions.OnPermission() {
            @Override
            public void hasPermission(List<String> permissions, boolean all) {
                goNext();
                ToastUtils.showShort("为保证正常使用，请开启权限");
            }

            @Override
            public void noPermission(List<String> permissions, boolean all) {
                goNext();
            }
        });
    }

    private void goNext() {
        binding.animationView.playAnimation();
        // The timer runs on an io scheduler but its result is observed on the main thread, where
        // the navigation and finish calls must run.
        Observable
                .timer(3000L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        String token = CacheStore.getInstance(SplashActivity.this).getString("token");
                        if (TextUtils.isEmpty(token)) {
                            ARouter.getInstance().build("/user/login").navigation();
                        } else {
                            ARouter.getInstance().build("/main/main").navigation();
                        }
                        finish();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before content is set, so this call has to stay ahead
        // of setContentView or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, AppResources.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        requestPermissions();
    }
}
