package com.drarotra.driver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiFactory;
import com.drarotra.core.http.ApiResponse;
import com.drarotra.user.domain.response.LoginResponse;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

import app.module.base.util.UserSession;
import user.api.UserApi;

/** Job tests of the older screens: a user logged in through the app's own UserApi, session stored as LoginResultCallback does. */
public abstract class LoggedInTest extends AppTest {

    private static <T> ApiResponse<T> answer(LiveData<ApiResponse<T>> live) throws InterruptedException {
        AtomicReference<ApiResponse<T>> got = new AtomicReference<>();
        live.observeForever(got::set);
        await(() -> got.get() != null);
        return got.get();
    }

    protected void login(String mobile) throws Exception {
        UserApi api = ApiFactory.getInstance().getApi(UserApi.class);
        answer(api.sendMobileCode(mobile));
        ApiResponse<LoginResponse> ok = answer(api.login(mobile, server.smsCode(mobile)));
        assertTrue(ok instanceof ApiResponse.ApiSuccessResponse);
        LoginResponse data = ((ApiResponse.ApiSuccessResponse<LoginResponse>) ok).getData();
        UserSession.getInstance().setMobile(mobile);
        UserSession.getInstance().setUsername(mobile);
        UserSession.getInstance().setNickName(data.getNick_name());
        UserSession.getInstance().setUserId(data.getUser_id());
        UserSession.getInstance().setSessionId(data.getSession_id());
    }

    /** A tap as a user makes it: ButterKnife's listeners take the next tap only after the main looper ran once. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A page of the older home screen, shown in a plain activity (its own host waits outside the build). */
    protected static <F extends Fragment> F show(F page) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }
}
