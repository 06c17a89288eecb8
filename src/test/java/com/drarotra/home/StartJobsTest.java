/*
 * Checks the first start of the app. The launcher intent resolves to the agreement screen.
 * Agreeing stores a "protocol" key in CacheStore, finishes the screen and starts the splash. A
 * later start that finds the key goes straight to the splash, and declining only finishes the
 * screen. The splash asks for permissions that include fine location. Once they are granted it
 * routes by whether a "token" is stored, and it finishes itself.
 */
package com.drarotra.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.drarotra.driver.AppTest;
import com.drarotra.driver.actvitys.kuaiyun.MainActivity;
import com.drarotra.home.ui.activity.ProtocolActivity;
import com.drarotra.home.ui.activity.SplashActivity;
import com.drarotra.user.ui.activity.SendCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import app.modules.core.data.CacheStore;

/** J1 the agreement screen that the launcher opens, J2 the splash and its login gate. */
public class StartJobsTest extends AppTest {

    @Test
    public void launcherOpensTheAgreementOnceAndAgreeingLeadsToTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ProtocolActivity.class.getName(), launch.getComponent().getClassName());
        // The activity is built with the launcher intent, so it receives the same intent a real
        // start would.
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, launch).setup().get();

        withText(protocol, "同意").performClick();
        awaitStarted(SplashActivity.class);
        assertTrue(protocol.isFinishing());
        // This stored key is what makes the second build at the next step finish at once and open
        // the splash.
        assertTrue(CacheStore.getInstance(app).contains("protocol"));

        // the next start skips the agreement
        ProtocolActivity again = Robolectric.buildActivity(ProtocolActivity.class, launch).setup().get();
        // The second ProtocolActivity is built with the key already stored and never has its
        // button clicked.
        awaitStarted(SplashActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void decliningOnlyClosesTheAgreement() throws Exception {
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        withText(protocol, "不同意").performClick();
        assertTrue(protocol.isFinishing());
        // A null next activity means declining started nothing at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!CacheStore.getInstance(protocol).contains("protocol"));
    }

    /**
     * Shared by both routing tests. It builds the splash, reads the last permission request it
     * made and grants exactly those permissions. It then pauses and resumes the splash, waits for
     * the expected activity and checks that the splash is finishing.
     */
    private void splashAsksThenRoutes(Class<?> expected) throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        String[] asked = shadowOf(splash.get()).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The pause/resume cycle runs after the grant, so the splash resumes with the permissions
        // already held.
        splash.pause().resume();
        assertNotNull(awaitStarted(expected.asSubclass(android.app.Activity.class)));
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void splashGoesToLoginWithoutAStoredToken() throws Exception {
        splashAsksThenRoutes(SendCodeActivity.class);
    }

    @Test
    public void splashGoesToTheMainScreenWithAStoredToken() throws Exception {
        // The token is stored before the splash is built, so it is already present when the splash
        // routes.
        CacheStore.getInstance(RuntimeEnvironment.getApplication()).put("token", "a-session");
        splashAsksThenRoutes(MainActivity.class);
    }
}
