/*
 * Scans codes from the camera and returns the decoded text to the caller through setResult.
 * startScan runs only when permission has been granted and the preview surface exists. It is
 * called from the permission callback, onResume and surfaceCreated, so whichever of these comes
 * last does the real start. A running scan opens the shared CameraManager, starts a DecodeThread
 * and asks for one preview frame for it. The decode thread answers on mHandler, exposed by
 * getHandler: success returns the text and finishes, and failure asks for the next frame. stopScan
 * in onPause tears this down in the reverse order.
 */
package com.galdatec.zhideyouhui.appfeature.scanqrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galdatec.common.permission.PermissionRequest;
import com.galdatec.common.util.LogUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.appfeature.scanqrcode.camera.CameraManager;
import com.galdatec.zhideyouhui.appfeature.scanqrcode.decoding.DecodeThread;
import com.galdatec.zhideyouhui.base.BaseAty;
import com.google.zxing.Result;

import java.io.IOException;

/**
 * 扫一扫: 相机预览的帧交给 DecodeThread 解码, 解出的文字作为结果 (KEY_RESULT) 返回给打开者
 */
public class ScanQrCodeAty extends BaseAty implements SurfaceHolder.Callback {

    public static final String KEY_RESULT = "result";

    private SurfaceView mSvPreview;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; it is one of the two gates in
     * startScan.
     */
    private boolean mHasSurface;
    /**
     * Written only by the permission callback.
     */
    private boolean mHasPermission;
    /**
     * Kept as a field: AndPermission calls back the annotated methods on this object.
     */
    private PermissionRequest mRequest;
    /**
     * Non-null only while a scan is running; startScan uses it to avoid starting twice, and
     * stopScan clears it.
     */
    private DecodeThread mDecodeThread;

    /**
     * Bound to the looper of the thread that constructs the activity, the main thread, so
     * setResult, finish and frame requests run there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == R.id.decode_succeeded) {
                Intent data = new Intent();
                // msg.obj carries the zxing Result, and only its text is returned under
                // KEY_RESULT.
                data.putExtra(KEY_RESULT, ((Result) msg.obj).getText());
                setResult(RESULT_OK, data);
                finish();
            } else if (msg.what == R.id.decode_failed && mDecodeThread != null) {
                // 没解出来, 取下一帧
                CameraManager.get().requestPreviewFrame(mDecodeThread.getHandler(), R.id.decode);
            }
        }
    };

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ScanQrCodeAty.class), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_qrcode_aty);
        mSvPreview = findViewById(R.id.sv_preview);
        mSvPreview.getHolder().addCallback(this);

        mRequest = new PermissionRequest(PermissionRequest.TYPE_CAMERA, success -> {
            // Stored before acting, so the startScan call below passes its permission gate.
            mHasPermission = success;
            if (success) {
                startScan();
            } else {
                // When permission is denied, the settings dialog is shown and the page closes once
                // that dialog reports back.
                mRequest.defaultSettingDialog(this, result -> finish());
            }
        });
        // onResume also calls startScan, but it returns early until this request grants
        // permission.
        mRequest.getPermission(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startScan();
    }

    @Override
    protected void onPause() {
        // The scan is stopped before super.onPause, so the camera is released while the activity
        // is still pausing.
        stopScan();
        super.onPause();
    }

    /**
     * 有权限, 预览的 surface 也已建好, 才打开相机并开始解码
     */
    private void startScan() {
        // For example, onResume running before permission is granted returns here, and the
        // permission callback later retries the start.
        if (!mHasPermission || !mHasSurface || mDecodeThread != null) {
            return;
        }
        try {
            CameraManager.get().openDriver(mSvPreview.getHolder());
        } catch (IOException | RuntimeException e) {
            // On a failed open, the error is logged and mDecodeThread stays null, so a later
            // onResume or surfaceCreated can try again.
            LogUtils.e(e.getMessage());
            return;
        }
        // The decode thread is given this activity so it can reply through getHandler.
        mDecodeThread = new DecodeThread(this);
        mDecodeThread.start();
        // The preview must be running before requestPreviewFrame, because CameraManager ignores
        // requests while it is not previewing.
        CameraManager.get().startPreview();
        CameraManager.get().requestPreviewFrame(mDecodeThread.getHandler(), R.id.decode);
    }

    private void stopScan() {
        // The preview stops first, so no new frame is handed to the decode thread while it is told
        // to quit.
        CameraManager.get().stopPreview();
        if (mDecodeThread != null) {
            Message.obtain(mDecodeThread.getHandler(), R.id.quit).sendToTarget();
            try {
                // Waits at most 500 ms for the decode thread to end, then carries on whether it
                // has ended or not.
                mDecodeThread.join(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mDecodeThread = null;
        }
        // Drops any decode results still queued, so a late success cannot finish the page and a
        // late failure cannot request a frame from a closed camera.
        mHandler.removeMessages(R.id.decode_succeeded);
        mHandler.removeMessages(R.id.decode_failed);
        // The camera is released last, after the preview and the decode thread are stopped.
        CameraManager.get().closeDriver();
    }

    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        startScan();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only clears the flag; onPause is what stops the scan.
        mHasSurface = false;
    }
}
