// Stand-in for TakePhoto 4.x (crazycodeboy, not served by the registry): only the members this app calls.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Picks a picture with the system picker and hands back a local file path (content is copied to the cache). */
public class TakePhotoImpl implements TakePhoto {
    private static final int RC_PICK_PICTURE_FROM_GALLERY = 1005;
    private final Activity activity;
    private final TakeResultListener listener;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), RC_PICK_PICTURE_FROM_GALLERY);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(null, "没有找到相册");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Nothing is pending between screens in this stand-in, so there is no state to restore.
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_PICTURE_FROM_GALLERY) return;
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.takeCancel();
            return;
        }
        Uri uri = data == null ? null : data.getData();
        if (resultCode != Activity.RESULT_OK || uri == null) {
            listener.takeFail(null, "没有获取到照片");
            return;
        }
        try {
            listener.takeSuccess(TResult.of(TImage.of(toPath(uri))));
        } catch (IOException e) {
            listener.takeFail(null, e.toString());
        }
    }

    private String toPath(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File file = new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("cannot open " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file.getPath();
    }
}
