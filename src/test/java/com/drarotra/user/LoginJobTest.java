/*
 * Robolectric test of the login path: the phone-entry screen refuses an empty number, then starts
 * the code screen with the phone number as an extra. The code comes from the test server, a wrong
 * code must raise a toast, and the right one starts the main screen. After that the token is in
 * CacheStore, the push service's account field holds the session's user id, and the main screen's
 * bottom navigation has four entries.
 */
package com.drarotra.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.Menu;

import com.drarotra.driver.AppTest;
import com.drarotra.driver.actvitys.kuaiyun.MainActivity;
import com.drarotra.user.ui.activity.LoginActivity;
import com.drarotra.user.ui.activity.SendCodeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.module.base.util.UserSession;
import app.modules.core.data.CacheStore;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import java.lang.reflect.Field;

/** J3: phone, SMS code from the server's log, session stored, the main screen with its four tabs. */
public class LoginJobTest extends AppTest {

    @Test
    public void logsInWithTheSmsCodeAndOpensTheMainScreen() throws Exception {
        SendCodeActivity send = Robolectric.buildActivity(SendCodeActivity.class).setup().get();
        withText(send, "获取验证码").performClick();
        // Without a phone number, the code request is refused with this toast.
        assertEquals("请输入手机号", awaitToast());

        send.binding.phoneInput.setText("13800000003");
        withText(send, "获取验证码").performClick();
        Intent codeScreen = awaitStarted(LoginActivity.class);
        // The number travels to the code screen as the phone extra.
        assertEquals("13800000003", codeScreen.getStringExtra("phone"));
        String code = server.smsCode("13800000003");
        assertNotNull(code);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, codeScreen).setup().get();
        // Reset so that awaitToast sees the toast caused by the wrong code, not one left over from
        // the first screen.
        ShadowToast.reset();
        // Picks whichever of 0000 and 1111 differs from the real code, so the entry is wrong in
        // every case; setting the text alone triggers the check.
        login.binding.codeInput.setText(code.equals("0000") ? "1111" : "0000");
        assertFalse(awaitToast().isEmpty());
        login.binding.codeInput.setText(code);
        Intent main = awaitStarted(MainActivity.class);
        assertFalse(CacheStore.getInstance(RuntimeEnvironment.getApplication()).getString("token").isEmpty());
        Object push = PushServiceFactory.getCloudPushService();
        // The push service's private account field is read by reflection to check that the account
        // was bound to the logged-in user.
        Field account = push.getClass().getDeclaredField("account");
        account.setAccessible(true);
        assertEquals(UserSession.getInstance().getUserId(), account.get(push));

        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The navigation view is found through the driver module's R class.
        Menu tabs = ((BottomNavigationView) home.findViewById(com.drarotra.driver.R.id.navigation)).getMenu();
        assertEquals(4, tabs.size());
    }
}
