/*
 * Wraps one android.hardware.Camera for scanning, and every caller shares it through get(). The
 * calls go in the order openDriver, startPreview, requestPreviewFrame (repeated), stopPreview,
 * closeDriver. Each call does nothing when the camera is not open or the preview is not in the
 * needed state. Frames are handed out one per request through a one-shot preview callback.
 */
package com.galdatec.zhideyouhui.appfeature.scanqrcode.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码用的相机: 打开后把预览画在 SurfaceHolder 上; 每次 requestPreviewFrame 把下一帧交给
 * handler (消息的 obj 为帧数据, arg1/arg2 为宽高), 一次请求只交一帧.
 */
public final class CameraManager {

    /**
     * The single instance returned by get(), so the activity and the decode code use the same
     * camera state.
     */
    private static final CameraManager INSTANCE = new CameraManager();

    private Camera camera;
    private boolean previewing;
    private int previewWidth;
    private int previewHeight;

    private Handler previewHandler;
    private int previewMessage;

    /**
     * Reads the handler into a local and then clears the field, so each request delivers at most
     * one frame.
     */
    private final Camera.PreviewCallback previewCallback = (data, camera) -> {
        Handler handler = previewHandler;
        if (handler != null) {
            // The message carries the frame bytes as obj, with arg1 and arg2 holding the preview
            // width and height recorded in openDriver.
            handler.obtainMessage(previewMessage, previewWidth, previewHeight, data).sendToTarget();
            previewHandler = null;
        }
    };

    public static CameraManager get() {
        return INSTANCE;
    }

    private CameraManager() {
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        // Does nothing if the camera is already open, so the first holder and size stay in use.
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                // Camera.open returns null when the device has no back-facing camera, and that
                // case is reported as an IOException.
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            // 竖屏显示, 帧数据本身仍是横的, DecodeHandler 解码前转 90 度
            camera.setDisplayOrientation(90);
            // The size is read once at open, and every frame message later reports this width and
            // height.
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // The pending one-shot callback is cleared before stopping, so no frame arrives after
            // the preview ends.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewHandler = null;
            // Reset so that a later startPreview can run again.
            previewing = false;
        }
    }

    /**
     * 下一帧预览交给 handler, 消息 what 为 message
     */
    public void requestPreviewFrame(Handler handler, int message) {
        // Ignored unless the camera is open and previewing; a new request replaces an earlier
        // handler that has not yet been served.
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = message;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * 整帧的亮度数据
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // For example, a 640x480 frame gives the crop (0, 0, 640, 480), so getMatrix returns the
        // data array itself.
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height);
    }
}
