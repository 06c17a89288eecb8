package com.drarotra.charge;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiFactory;
import com.drarotra.core.http.ApiResponse;
import com.drarotra.driver.AppTest;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.user.domain.response.LoginResponse;

import org.json.JSONObject;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.module.base.util.UserSession;
import charge.api.ChargeApi;
import stub.server.Server;
import user.api.UserApi;

/** A new logged-in user for each charging test, and the few steps outside the screens under test. */
public final class ChargeUser {
    private static int next = 1000;

    static <T> T answer(LiveData<ApiResponse<T>> live) throws InterruptedException {
        AtomicReference<ApiResponse<T>> got = new AtomicReference<>();
        live.observeForever(got::set);
        AppTest.await(() -> got.get() != null);
        return got.get() instanceof ApiResponse.ApiSuccessResponse ? ((ApiResponse.ApiSuccessResponse<T>) got.get()).getData() : null;
    }

    /** Logs a new user in through the app's UserApi and keeps the session as LoginResultCallback does. */
    public static void login(Server server) throws Exception {
        String phone = "1370000" + next++;
        UserApi api = ApiFactory.getInstance().getApi(UserApi.class);
        answer(api.sendMobileCode(phone));
        LoginResponse r = answer(api.login(phone, server.smsCode(phone)));
        UserSession.getInstance().setSessionId(r.getSession_id());
        UserSession.getInstance().setUserId(r.getUser_id());
    }

    /** An Alipay top-up of the charging wallet (as WalletCharge sends it), marked paid by the provider. */
    public static void topUp(Server server, int money) throws Exception {
        JSONObject json = new JSONObject().put("key1", "session_id").put("key2", "paytype").put("key3", "money").put("key4", "for_use")
                .put("value1", UserSession.getInstance().getSessionId()).put("value2", 1).put("value3", money).put("value4", 1);
        assertTrue(server.markPaid(DriverApiClient.postWithImages("driver/recharge", json, null).optString("log_id")));
    }

    /** A charge at the pile begun through ChargeApi `minutes` ago, ended if asked; returns its order_no. */
    public static String charge(Server server, String qr, int minutes, boolean end) throws Exception {
        ChargeApi api = ApiFactory.getInstance().getApi(ChargeApi.class);
        String session = UserSession.getInstance().getSessionId();
        String no = answer(api.getMachineInfo(session, 1, qr)).getList().getOrder_no();
        assertNotNull(answer(api.beginCharge(session, 1, no)));
        server.chargedFor(no, minutes);
        if (end) assertNotNull(answer(api.endCharge(session, 1, no)));
        return no;
    }

    /** As AppTest.await, with the main looper's clock running on (pull-to-refresh animations start the loads). */
    public static void awaitRunning(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    public static boolean shows(Activity activity, String text) {
        try {
            AppTest.withText(activity, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Taps the entry whose label says the text (the label's parent takes the tap). */
    public static void tap(Activity activity, String text) {
        ((View) AppTest.withText(activity, text).getParent()).performClick();
    }
}
