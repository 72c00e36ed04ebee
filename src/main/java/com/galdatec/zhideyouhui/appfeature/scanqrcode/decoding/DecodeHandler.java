/*
 * Runs on the decode thread's looper and turns camera frames into barcode results. A decode
 * message carries one frame, which is rotated by 90 degrees and decoded with a ZXing
 * MultiFormatReader set up from the given hints. The outcome is posted back to the activity's
 * handler. A quit message stops the looper.
 */
package com.galdatec.zhideyouhui.appfeature.scanqrcode.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.appfeature.scanqrcode.ScanQrCodeAty;
import com.galdatec.zhideyouhui.appfeature.scanqrcode.camera.CameraManager;
import com.galdatec.zhideyouhui.appfeature.scanqrcode.camera.PlanarYUVLuminanceSource;

import java.util.Hashtable;

final class DecodeHandler extends Handler {

    private final ScanQrCodeAty mActivity;

    /**
     * One reader serves every frame, so it is reset after each attempt.
     */
    private final MultiFormatReader multiFormatReader;

    DecodeHandler(ScanQrCodeAty mActivity, Hashtable<DecodeHintType,Object> hints) {
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
        this.mActivity = mActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // The message holds the frame bytes in obj, the width in arg1 and the height in arg2.
        if (message.what == R.id.decode) {
            this.decode((byte[])message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            // Quits the looper of the thread running this handler, which ends that thread's loop.
            Looper.myLooper().quit();
        }

    }

    private void decode(byte[] data, int width, int height) {
        // Only the first width*height bytes are written, because targets run from 0 to
        // width*height-1. Any bytes past that stay zero.
        byte[] rotatedData = new byte[data.length];
        int y = 0;
        int x;
        PlanarYUVLuminanceSource luminanceSource;
        BinaryBitmap binaryBitmap;
        // rotate the frame by 90 degrees: (x, y) -> (height - y - 1, x)
        while (y < height) {//翻转后的坐标
            for (x = 0; x < width; ++x) {
                // Row y, column x moves to row x, column height - y - 1. For example,
                // with width 4 and height 3, the pixel at index 1 lands at 1*3 + 3 - 0 - 1 = 5.
                rotatedData[x * height + height - y - 1] = data[y * width + x];
            }

            ++y;
        }

        // Width and height are swapped because the rotated frame is height pixels wide and width
        // pixels tall.
        luminanceSource = CameraManager.get().buildLuminanceSource(rotatedData, height, width);
        binaryBitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));
        // Stays null when decoding throws, which selects the failure message below.
        Result rawResult = null;

        try {
            rawResult = multiFormatReader.decodeWithState(binaryBitmap);
        } catch (ReaderException e) {
            e.printStackTrace();
        } finally {
            // Runs on both success and failure, so state from one frame never carries into the
            // next.
            multiFormatReader.reset();
        }
        // On success the Result is sent as obj; on failure obj is null.
        Message.obtain(mActivity.getHandler(), rawResult != null ? R.id.decode_succeeded : R.id.decode_failed, rawResult).sendToTarget();
    }
}
