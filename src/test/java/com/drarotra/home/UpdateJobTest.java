/*
 * Covers the update check against versions published on the stub server. publishVersion(2, 2)
 * gives an offer that cannot be cancelled and has no negative button. publishVersion(1, 2) gives
 * an offer that can be put off and that Settings shows again. publishVersion(1, 1) makes Settings
 * report the app as up to date. `updateOffer` waits for the offer's dialog fragment, and the
 * @After hook restores the 1, 1 state.
 */
package com.drarotra.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.drarotra.driver.actvitys.MeSet;
import com.drarotra.driver.actvitys.kuaiyun.MainActivity;
import com.drarotra.mine.SignedInTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** J5: the version check of the main screen (forced and optional) and of Settings. */
public class UpdateJobTest extends SignedInTest {

    @After
    public void currentVersionAgain() {
        // This runs after every test so later tests on the same server start without an update
        // offer.
        server.publishVersion(1, 1);
    }

    private static DialogFragment updateOffer(MainActivity main) throws InterruptedException {
        // The offer is a DialogFragment tagged "Show". Idling the main looper after it is added
        // lets its dialog be created before getDialog is called.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("Show") != null);
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Show");
    }

    @Test
    public void forcedUpdateCannotBePutOffAndOnlyAnApkSignedLikeTheAppIsInstalled() throws Exception {
        logIn("13800000105");
        server.publishVersion(2, 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment offer = updateOffer(main);
        AlertDialog dialog = (AlertDialog) offer.getDialog();
        assertFalse(offer.isCancelable());
        // A forced offer hides the negative button, so there is no way to put the update off.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        // Installing downloads the published apk. Because its signature does not match the app's,
        // the error toast shows, the apk_cache folder is left empty, and no install is started.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        expectToast("更新出错");
        assertEquals(0, new File(MainActivity.externalPath, "apk_cache").list().length);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // This drains the queue of started activities looking for an install action. Reaching null
        // means none was started.
        while (next != null && !"android.intent.action.INSTALL_PACKAGE".equals(next.getAction()))
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNull(next);
    }

    @Test
    public void optionalUpdateCanBePutOffAndSettingsOffersItAgainOrSaysItIsLatest() throws Exception {
        logIn("13800000115");
        server.publishVersion(1, 2);
        MainActivity main = openMine();
        DialogFragment offer = updateOffer(main);
        assertTrue(offer.isCancelable());
        ((AlertDialog) offer.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        tap(main, "设置");
        MeSet settings = next(MeSet.class);
        tap(settings, "检查更新");
        // The Settings check shows its own AlertDialog. Its positive button opens the apk URL with
        // ACTION_VIEW instead of downloading inside the app.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(server.baseUrl() + "/static/app.apk", awaitAction(Intent.ACTION_VIEW).getDataString());

        // Once the version is published back, the same tap only shows the up-to-date toast.
        server.publishVersion(1, 1);
        tap(settings, "检查更新");
        expectToast("已经是最新版本了");
    }
}
