/*
 * Robolectric tests of two forms reached from the charge tab, both checked the same way.
 * Submitting an empty form is refused with a toast, invalid input is refused with a specific
 * toast, and a complete form is accepted and closes its screen. The fault report also attaches a
 * photo by feeding the image picker's result straight back to the report screen.
 */
package com.drarotra.charge;

import static com.drarotra.charge.ChargeUser.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.AppTest;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.BuildStation;
import com.drarotra.driver.actvitys.HomebugActivity;
import com.drarotra.driver.actvitys.kuaiyun.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** J35 reporting a faulty charger with a photo, J36 applying to host a station. */
public class ReportJobsTest extends AppTest {

    /**
     * Logs in a new user before building MainActivity, so each test here starts from a new
     * account.
     */
    private MainActivity chargeTab() throws Exception {
        ChargeUser.login(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nv_charge);
        return main;
    }

    @Test
    public void reportingAFaultWithAPhoto() throws Exception {
        tap(chargeTab(), "故障报修");
        HomebugActivity bug = Robolectric.buildActivity(HomebugActivity.class, awaitStarted(HomebugActivity.class)).setup().get();
        withText(bug, "提交").performClick();
        assertEquals("输入文字或者选择图片", awaitToast());

        RecyclerView images = bug.findViewById(R.id.recyclerView);
        // The last cell of the image grid opens a dialog of choices, and its second item (index 1)
        // leads to ImageGridActivity.
        images.getChildAt(images.getChildCount() - 1).performClick();
        ListView choices = ChargeJobsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        shadowOf(choices).performItemClick(1);
        Intent pick = awaitStarted(ImageGridActivity.class);
        // A three-byte file in the cache directory serves as the picked image; the picker's result
        // is then delivered by hand with RESULT_CODE_ITEMS and the item list under
        // EXTRA_RESULT_ITEMS.
        ImageItem photo = new ImageItem();
        File f = new File(bug.getCacheDir(), "pile.jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        photo.path = f.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(photo);
        shadowOf(bug).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));

        ((TextView) bug.findViewById(R.id.edit)).setText("2号枪无法启动");
        // Idling and resetting toasts make sure the toast read is the one from the retry.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        withText(bug, "提交").performClick();
        assertEquals("提交成功", awaitToast());
        assertTrue(bug.isFinishing());
    }

    @Test
    public void applyingToHostAStationChecksTheFields() throws Exception {
        tap(chargeTab(), "建站申请");
        BuildStation build = Robolectric.buildActivity(BuildStation.class, awaitStarted(BuildStation.class)).setup().get();
        withText(build, "提交").performClick();
        assertEquals("请补全正确信息", awaitToast());

        ((TextView) build.findViewById(R.id.name)).setText("张三");
        ((TextView) build.findViewById(R.id.phone)).setText("12345");
        ((TextView) build.findViewById(R.id.address)).setText("杭州市西湖区文三路1号");
        // A five-digit phone number passes the completeness check but fails the phone check.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        withText(build, "提交").performClick();
        assertEquals("请输入正确手机号", awaitToast());

        ((TextView) build.findViewById(R.id.phone)).setText("13912345678");
        // An 11-digit number is accepted, and the form closes.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        withText(build, "提交").performClick();
        assertEquals("提交成功", awaitToast());
        assertTrue(build.isFinishing());
    }
}
