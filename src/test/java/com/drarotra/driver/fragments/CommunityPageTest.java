/*
 * Walks one user through a community post from publishing to deletion. The publish screen first
 * refuses an empty post. It then gets a photo by choosing a source from a dialog and having a
 * picked ImageItem list replayed as the picker's result. The reopened feed is used to like the
 * post twice, the second like being refused, then to comment, remove that comment with a long
 * press and delete the post. The helpers find and has read views out of a dialog and out of the
 * activity window.
 */
package com.drarotra.driver.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.drarotra.driver.LoggedInTest;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.PublishActvity;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** U3: a post with a photo, then in the feed: like it, comment on it and delete the comment, delete the post. */
public class CommunityPageTest extends LoggedInTest {

    @Test
    public void postsWithAPhotoThenLikesCommentsAndDeletes() throws Exception {
        login("13800001501");
        tap(withText(open("社区", CommunityPage.class).getActivity(), "发布"));
        PublishActvity publish = Robolectric.buildActivity(PublishActvity.class, awaitStarted(PublishActvity.class)).setup().get();
        tap(withText(publish, "发表"));
        assertEquals("输入文字或者选择图片", awaitToast());

        File photo = File.createTempFile("photo", ".png");
        // A tiny file on disk is enough here, because the picked item only needs a real path.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        RecyclerView images = publish.findViewById(R.id.recyclerView);
        // The last cell of the image grid is the one tapped to add a picture.
        tap(images.getChildAt(images.getChildCount() - 1));
        ListView sources = find(ShadowDialog.getLatestDialog());
        // The second entry of the source list is what starts the picker for a result.
        sources.performItemClick(null, 1, 0);
        Intent album = shadowOf(publish).getNextStartedActivityForResult().intent;
        // The picked list is handed back under extra_result_items with result code 1004, replayed
        // into the publish screen through receiveResult.
        shadowOf(publish).receiveResult(album, 1004, new Intent().putExtra("extra_result_items", picked));
        ((EditText) publish.findViewById(R.id.edit)).setText("第一次充电");
        ShadowToast.reset();
        tap(withText(publish, "发表"));
        assertEquals("发布成功", awaitToast());
        assertTrue(publish.isFinishing());

        CommunityPage page = open("社区", CommunityPage.class); // the feed as the user opens it again
        Activity host = page.getActivity();
        // populateItems runs on each poll so the feed's rows exist as views once the data arrives.
        await(() -> { shadowOf(page.listview).populateItems(); return page.listview.getChildCount() > 0; });
        withText(host, "第一次充电");
        // The like label carries the count, so its text changing from 0 to 1 shows the like was
        // stored.
        tap(withText(host, "赞 0"));
        await(() -> has(host, "赞 1"));
        ShadowToast.reset();
        tap(withText(host, "赞 1"));
        assertEquals("您已经赞过了", awaitToast());

        tap(withText(host, "评论"));
        MaterialDialog reply = (MaterialDialog) ShadowDialog.getLatestDialog();
        reply.getInputEditText().setText("很方便");
        reply.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> has(host, "很方便"));
        ArrayList<View> comment = new ArrayList<>();
        host.getWindow().getDecorView().findViewsWithText(comment, "很方便", View.FIND_VIEWS_WITH_TEXT);
        // The long click goes to the comment's parent row, which opens the confirm dialog for
        // deleting it.
        assertTrue(((View) comment.get(0).getParent()).performLongClick());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> !has(host, "很方便"));

        ShadowToast.reset();
        tap(withText(host, "删除"));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("删除成功", awaitToast());
        // After the only post is deleted, the feed adapter must hold nothing.
        assertEquals(0, page.listview.getAdapter().getCount());
    }

    private static ListView find(android.app.Dialog dialog) {
        // The list is taken as the first child of the dialog's content view.
        return (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches any view whose text contains the given text, ignoring case, so
     * a label only has to include it.
     */
    private static boolean has(Activity host, String text) {
        ArrayList<View> found = new ArrayList<>();
        host.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
