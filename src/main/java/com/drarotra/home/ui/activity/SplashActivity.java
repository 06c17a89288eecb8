package com.drarotra.home.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.g_2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.l;

import app.modules.core.data.CacheStore;
import app.modules.home.AppResources;
import app.ui.binding.LottieBindingBase;

import f.a.d_2;
import f.a.k.c_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/splash")
public class SplashActivity extends AppCompatActivity {
    private LottieBindingBase binding;

    private void requestPermissions() {
        com.hjq.permissions.d_2 permissions = com.hjq.permissions.d_2.c(this);
        permissions.a("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        permissions.b(new com.hjq.permissions.a_2() {
            @Override
            public void a(List<String> permissions, boolean all) {
                // Both callbacks call goNext, so startup goes on whatever the permission outcome
                // is. Only this one also passes the hint text.
                goNext();
                l.l("为保证正常使用，请开启权限");
            }

            @Override
            public void b(List<String> permissions, boolean all) {
                goNext();
            }
        });
    }

    /**
     * Routing happens 3000 ms after this runs. It is called once per permission result.
     */
    private void goNext() {
        binding.animationView.l();
        d_2
                .j(3000L, TimeUnit.MILLISECONDS)
                .i(f.a.n.a_2.b())
                .d(f.a.j.b.a_2.a())
                .f(new c_2<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // The token is read when the callback fires, not when goNext is called, so
                        // it reflects storage at that moment.
                        String token = CacheStore.getInstance(SplashActivity.this).getString("token");
                        // isEmpty covers both null and "", so a missing or blank token both lead
                        // to login.
                        if (TextUtils.isEmpty(token)) {
                            ARouter.getInstance().build("/user/login").navigation();
                        } else {
                            ARouter.getInstance().build("/main/main").navigation();
                        }
                        // finish() after navigating removes splash, so Back does not return to it.
                        finish();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content is set, so it has to stay ahead of the
        // layout binding below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = g_2.f(this, AppResources.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Permissions are requested on every create, and navigation waits for their result.
        requestPermissions();
    }
}
