package com.drarotra.driver.zxing.decode;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.drarotra.driver.scan.camera.CameraManager;
import com.drarotra.driver.zxing.activity.QrCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumSet;

/**
 * Runs the scan of QrCodeActivity: starts the preview, decodes one preview frame at a time on a
 * decode thread and reports each outcome to the activity, a Result or null when the frame held
 * no QR code. A message DECODE_SUCCEEDED with a Result hands a scan result in directly.
 */
public final class CaptureActivityHandler extends Handler {

    public static final int DECODE = 1;
    public static final int DECODE_SUCCEEDED = 2;
    public static final int DECODE_FAILED = 3;

    private final QrCodeActivity activity;
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean running;
    private boolean quit;

    public CaptureActivityHandler(QrCodeActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
        reader.setHints(Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE)));
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        restartPreview();
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
        } catch (ReaderException | IllegalArgumentException e) {
            // nothing readable in this frame
        } finally {
            reader.reset();
        }
        obtainMessage(result != null ? DECODE_SUCCEEDED : DECODE_FAILED, result).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != DECODE_SUCCEEDED && msg.what != DECODE_FAILED) {
            return;
        }
        if (!running && (quit || msg.what != DECODE_SUCCEEDED || msg.obj == null)) {
            return;
        }
        // One outcome at a time: the next frame is asked for by restartPreview.
        running = false;
        activity.handleDecodeResult(msg.what == DECODE_SUCCEEDED ? (Result) msg.obj : null);
    }

    public void restartPreview() {
        running = true;
        CameraManager.getInstance().startPreview();
        CameraManager.getInstance().requestPreviewFrame(decodeHandler, DECODE);
    }

    public void quitSynchronously() {
        quit = true;
        running = false;
        CameraManager.getInstance().stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
