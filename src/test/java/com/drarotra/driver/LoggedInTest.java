package com.drarotra.driver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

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

    /** A page of the older charging home (/main/charge), opened by its tab as a user opens it. */
    protected static <F extends Fragment> F open(String tab, Class<F> page) {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(withText(host, tab));
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (page.isInstance(f) && f.isVisible()) return page.cast(f);
        throw new AssertionError("no " + page.getSimpleName() + " behind " + tab);
    }
}
