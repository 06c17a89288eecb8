package com.drarotra.driver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bumptech.glide.request.target.ViewTarget;
import com.drarotra.driver.net.NettyClient;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stub.server.Server;

/**
 * Base of the job tests: the app as Android starts it (ChargeApp from the manifest) against the
 * stand-in backend, started in-process on a free loopback port; app.server points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static Server shared;
    protected Server server;

    public static synchronized Server startServer() throws Exception {
        if (shared == null) {
            shared = Server.start(0);
            System.setProperty("app.server", shared.baseUrl());
        }
        return shared;
    }

    @Before
    public void setUpServer() throws Exception {
        server = startServer();
    }

    /**
     * Libraries keep process-wide statics that a new process would not have: ARouter keeps the
     * first Application, Glide's tag id may be set once, ButterKnife's click debounce stays closed
     * when a test ends before its reopening ran, EventBus keeps its subscribers, the socket client
     * its connection, the push service its registration. Each test's ChargeApp starts them anew.
     */
    @After
    public void resetLibraries() throws Exception {
        set(ARouter.class, "hasInit", false);
        set(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        set(DebouncingOnClickListener.class, "enabled", true);
        set(EventBus.class, "defaultInstance", null);
        if (NettyClient.instance != null) NettyClient.instance.disconnect();
        NettyClient.instance = null;
        set(PushServiceFactory.class, "service", null);
        ChargeApp.city = null;
        ChargeApp.regionCode = null;
    }

    private static void set(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Runs the main looper until the condition holds (answers arrive on other threads); a condition
     * that fails an assertion (a view not there yet) is asked again until the time is up.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!holds(done, System.currentTimeMillis() > end)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static boolean holds(BooleanSupplier done, boolean last) {
        try {
            return done.getAsBoolean();
        } catch (AssertionError e) {
            if (last) throw e;
            return false;
        }
    }

    /** The next screen the app started (ARouter starts them from the application). */
    public static Intent awaitStarted(Class<? extends Activity> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(screen.getName())))
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            next[0] = i;
            return i != null;
        });
        return next[0];
    }

    public static String awaitToast() throws InterruptedException {
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible view whose text is the given one, as a user would find it. */
    public static View withText(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view says " + text, v);
        return v;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
