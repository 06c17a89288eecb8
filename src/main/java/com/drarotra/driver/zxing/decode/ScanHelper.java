/*
 * Helpers that run on the main thread: startDecodeWait calls the callback's onNoResult one second
 * later unless the activity is finishing by then, and onCameraError shows a short toast.
 */
package com.drarotra.driver.zxing.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.drarotra.driver.R;

/**
 * Pauses between scan attempts and reports a camera that cannot be used.
 */
public class ScanHelper {

    public interface ScanCallback {
        void onNoResult();
    }

    private static final long DECODE_WAIT_MS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void startDecodeWait(final Activity activity, final ScanCallback callback) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check runs when the delay ends, not when the runnable is posted, so an
                // activity closed during that second gets no callback.
                if (!activity.isFinishing()) {
                    callback.onNoResult();
                }
            }
        }, DECODE_WAIT_MS);
    }

    public void onCameraError(Activity activity) {
        Toast.makeText(activity, R.string.qr_code_camera_not_found, Toast.LENGTH_SHORT).show();
    }
}
