/*
 * Runs the scan screen end to end with generated NV21 camera frames. The camera permission is
 * granted, the screen is started for a result from a host activity, the preview surface callbacks
 * open the camera, and frames are fed through the shadow camera's preview callback. A frame
 * without a code must lead to another frame being requested; the decoded text of the code frame
 * comes back as the screen's result. Pausing must release the camera.
 */
package com.galdatec.zhideyouhui.appfeature.scanqrcode;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.appfeature.scanqrcode.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Camera frames go through DecodeThread; the decoded text is the screen's result. */
@RunWith(RobolectricTestRunner.class)
public class ScanQrCodeAtyTest {

    private static final String TEXT = "http://shop.example/h5/activity?from=qr";

    /** An NV21 frame: white luminance with the code drawn in its middle, then the chroma plane. */
    private static byte[] frame(int width, int height, boolean withCode) throws Exception {
        // NV21 holds width*height luminance bytes plus half as many chroma bytes; for a 640x480
        // preview that is 307200 + 153600 = 460800 bytes.
        byte[] data = new byte[width * height * 3 / 2];
        Arrays.fill(data, (byte) 0xFF);
        if (withCode) {
            // The code is rendered at 300x300, and each set module becomes a 0 (black) luminance
            // byte on the white background.
            BitMatrix m = new QRCodeWriter().encode(TEXT, BarcodeFormat.QR_CODE, 300, 300);
            // Centers the code. For 640x480, left = 170 and top = 90. A preview smaller than 300
            // in either dimension gives a negative offset.
            int left = (width - 300) / 2, top = (height - 300) / 2;
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    // Luminance is row-major: row (top + y) times width, plus column (left + x).
                    if (m.get(x, y)) data[(top + y) * width + left + x] = 0;
                }
            }
        }
        return data;
    }

    @Test
    public void frameWithoutCodeAsksNextFrameAndCodeIsReturned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting for a result (request code 7) lets the test read the result code and intent
        // afterwards.
        ScanQrCodeAty.start(host, 7);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityController<ScanQrCodeAty> controller = Robolectric.buildActivity(ScanQrCodeAty.class, intent).setup();
        ScanQrCodeAty aty = controller.get();

        // the system creates the preview surface
        SurfaceView preview = aty.findViewById(R.id.sv_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Each registered surface callback is called by hand; the camera field read next is
        // expected to be set once surfaceCreated has run.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The camera is taken from the CameraManager singleton by reflection, and its preview size
        // sets the dimensions of both frames.
        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();

        // one frame per request: the empty frame is decoded, fails, and the next frame is asked
        shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, false));
        byte[] code = frame(size.width, size.height, true);
        // The code frame is fed again on every poll, because decoding runs on another thread and a
        // frame is used only when one has been requested; the loop ends once the screen finishes
        // with its result.
        TestUtil.idleUntil(() -> {
            shadowOf(camera).invokePreviewCallback(code);
            return aty.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertEquals(TEXT, shadowOf(aty).getResultIntent().getStringExtra(ScanQrCodeAty.KEY_RESULT));

        // leaving the screen stops the decode thread and releases the camera
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
    }
}
