/*
 * Scans a QR code with the camera and opens the /charge/charge route with the decoded text.
 * onCreate sets up the views, CameraManager and an InactivityTimer, then asks for camera
 * permission. Granting it inflates the SurfaceView and opens the camera once the surface is valid,
 * which creates the CaptureActivityHandler. Decoded results come back through handleDecodeResult.
 * surfaceReady and captureHandler are shared by the surface callbacks and by onPause/onResume,
 * which stop and reopen the camera. Tapping the torch layout turns the torch on or off.
 */
package com.drarotra.driver.zxing.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.Result;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.BaseActivity;
import com.drarotra.driver.scan.camera.CameraManager;
import com.drarotra.driver.zxing.decode.CaptureActivityHandler;
import com.drarotra.driver.zxing.decode.InactivityTimer;
import com.drarotra.driver.zxing.decode.ScanHelper;
import com.drarotra.driver.zxing.view.QrCodeFinderView;

import common.lib.core.util.PermissionHelper;

import java.io.IOException;

@Route(path = "/scan/scan")
public class QrCodeActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {


    private String qrResult;
    /**
     * True once a valid surface exists. initSurface reads it to choose between opening the camera
     * now and waiting for surfaceCreated.
     */
    private boolean surfaceReady;
    private InactivityTimer inactivityTimer;
    private ScanHelper scanHelper = new ScanHelper();


    private QrCodeFinderView mQRCodeFinder;
    private SurfaceView mSurfaceView;
    private PermissionHelper mPermissionHelper;

    /**
     * Null while the camera is closed. onResume uses null as the signal to reopen it.
     */
    private CaptureActivityHandler captureHandler;
    private ViewStub viewStub;
    /**
     * Follows the last setTorch call that did not throw, so a tap toggles to the opposite state.
     */
    private boolean torchOff=true;
    private RelativeLayout torchLayout;
    private ProgressBar progressBar;
    /**
     * Left empty because onCreate sets the content view itself.
     */
    @Override
    public void setLayout() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is set, so this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        setBackButton(null);
        setTitleText("扫一扫");

        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        initViews();
        initManagers();
        // Comes last because a grant calls initSurface, which needs the ViewStub from initViews
        // and the CameraManager set up by initManagers.
        requestCameraPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Skipped when the camera never opened. Decoding is stopped before the camera, and the
        // surface callback is removed so surface events during the pause cannot reopen it. Any
        // failure finishes the activity.
        if (captureHandler != null) {
            try {
                captureHandler.quitSynchronously();
                captureHandler = null;
                if (mSurfaceView != null) {
                    final SurfaceHolder sh = mSurfaceView.getHolder();
                    sh.removeCallback(this);
                }
                CameraManager.getInstance().stopCamera();
            } catch (Exception e) {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera that onPause stopped, once the surface exists again.
        if (mSurfaceView != null && captureHandler == null) {
            // The surface may have outlived the pause, and its callback was removed then, so
            // validity is checked directly. On the first resume mSurfaceView is still null, so the
            // permission callback does the first setup.
            surfaceReady = mSurfaceView.getHolder().getSurface() != null
                    && mSurfaceView.getHolder().getSurface().isValid();
            initSurface();
        }
    }

    @Override
    protected void onDestroy() {
        if (inactivityTimer != null)
            inactivityTimer.shutdown();
        super.onDestroy();
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard stops a second open when the surface becomes ready more than once before being
        // destroyed.
        if (!surfaceReady) {
            surfaceReady = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that the next surfaceCreated, or a resume, opens the camera again.
        surfaceReady = false;
    }

    /**
     * Returns null while the camera is closed.
     */
    public Handler getHandler() {
        return captureHandler;
    }



    public void handleDecodeResult(Result result) {
        // Reports a scan to the inactivity timer, and the spinner stays visible until the outcome
        // is known.
        inactivityTimer.onActivity();
        progressBar.setVisibility(View.VISIBLE);
        // With no result, ScanHelper waits before the preview restarts and the spinner hides. With
        // a result, the text is routed as the qrCode extra and this screen closes.
        if (result == null) {
            scanHelper.startDecodeWait(this, new ScanHelper.ScanCallback() {
                @Override
                public void onNoResult() {
                    restartPreview();
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        } else {
            qrResult = result.getText();
            ARouter.getInstance().build("/charge/charge")
                    .withString("qrCode",qrResult)
                    .navigation();
            finish();
        }
    }


    /**
     * A false return or a RuntimeException shows the error view and keeps the activity. An
     * IOException shows a toast and finishes.
     */
    private void openCamera(SurfaceHolder holder) {
        try {
            if (!CameraManager.getInstance().openDriver(holder)) {
                showCameraError();
                return;
            }
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.qr_code_camera_not_found), 500)
                    .show();
            finish();
            return;
        } catch (RuntimeException e) {
            e.printStackTrace();
            showCameraError();
            return;
        }
        mQRCodeFinder.setVisibility(View.VISIBLE);
        findViewById(R.id.qr_code_view_background).setVisibility(View.GONE);
        // The torch is switched off on every open so torchOff matches the hardware.
        turnOffTorch();
        // The handler is created only once per open cycle, and onPause clears it.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this);
        }
    }

    private void initSurface() {
        // A ViewStub can be inflated only once, so the inflated view is kept and reused on later
        // calls.
        if (mSurfaceView == null) {
            viewStub.setLayoutResource(R.layout.layout_surface_view);
            mSurfaceView = (SurfaceView) viewStub.inflate();
        }
        SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
        if (surfaceReady) {
            openCamera(surfaceHolder);
        } else {
            // With no valid surface yet, the camera is opened later from surfaceCreated.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    private void initViews() {
        progressBar=(ProgressBar)findView(R.id.progressBar4);
        torchLayout=(RelativeLayout)findViewById(R.id.lay2);
        mQRCodeFinder = (QrCodeFinderView) findViewById(R.id.qr_code_view_finder);
        viewStub = (ViewStub) findViewById(R.id.qr_code_view_stub);
        surfaceReady = false;
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        // torch toggle becomes clickable only after a short delay
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                torchLayout.setOnClickListener(QrCodeActivity.this);
            }
        },1000);
    }

    private void initManagers() {
        CameraManager.init(this);
        inactivityTimer = new InactivityTimer(this);
    }
    private void requestCameraPermission() {
        mPermissionHelper = new PermissionHelper();
        mPermissionHelper.requestPermission(
                this,
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            initSurface();
                        } else {
                            finish();
                        }
                    }
                },
                Manifest.permission.CAMERA
        );
    }

    /**
     * Does nothing after onPause has cleared the handler. Errors during the restart are only
     * logged.
     */
    private void restartPreview() {
        if (captureHandler != null) {
            try {
                captureHandler.restartPreview();
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the finder with the background view and lets ScanHelper report the camera failure.
     */
    private void showCameraError() {
        findViewById(R.id.qr_code_view_background).setVisibility(View.VISIBLE);
        mQRCodeFinder.setVisibility(View.GONE);
        scanHelper.onCameraError(this);
    }

    @Override
    public void onClick(View v) {

        // Only the torch layout registers this listener, and only after the delay set in
        // initViews.
        if(v.getId()==R.id.lay2){
            if(torchOff){
                turnOnTorch();
            } else{
                turnOffTorch();
            }

        }
    }
    private void turnOffTorch() {
        boolean flag = false;
        try {
            CameraManager.getInstance().setTorch(flag);
            torchOff=true;
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void turnOnTorch() {
        boolean flag = true;
        try {
            CameraManager.getInstance().setTorch(flag);
            torchOff=false;
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
