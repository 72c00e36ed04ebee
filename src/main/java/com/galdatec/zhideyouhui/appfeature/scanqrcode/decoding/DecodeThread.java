/*
 * Owns a looper thread that hosts a DecodeHandler. The constructor builds the hint table with the
 * accepted barcode formats: product 1D codes, other 1D codes, QR and Data Matrix. run() prepares
 * the looper, creates the handler, releases the latch and then loops until quit. getHandler()
 * blocks callers until that handler exists, so start() must come first.
 */
package com.galdatec.zhideyouhui.appfeature.scanqrcode.decoding;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.galdatec.zhideyouhui.appfeature.scanqrcode.ScanQrCodeAty;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

public final class DecodeThread extends Thread {

    private final ScanQrCodeAty mActivity;
    private final Hashtable<DecodeHintType,Object> hints;
    private Handler handler;
    /**
     * Count of one, released exactly once in run() after the handler field is set.
     */
    private final CountDownLatch handlerInitLatch;

    public DecodeThread(ScanQrCodeAty mActivity) {
        this.hints = new Hashtable<>(2);
        this.handlerInitLatch = new CountDownLatch(1);
        this.mActivity = mActivity;
        Vector productFormats = new Vector(5);
        productFormats.add(BarcodeFormat.UPC_A);
        productFormats.add(BarcodeFormat.UPC_E);
        productFormats.add(BarcodeFormat.EAN_13);
        productFormats.add(BarcodeFormat.EAN_8);
        // Capacity is the four product formats plus four more 1D formats, so eight.
        Vector oneDFormats = new Vector(productFormats.size() + 4);
        oneDFormats.addAll(productFormats);
        oneDFormats.add(BarcodeFormat.CODE_39);
        oneDFormats.add(BarcodeFormat.CODE_93);
        oneDFormats.add(BarcodeFormat.CODE_128);
        oneDFormats.add(BarcodeFormat.ITF);
        Vector qrCodeFormats = new Vector(1);
        qrCodeFormats.add(BarcodeFormat.QR_CODE);
        Vector dataMatrixFormats = new Vector(1);
        dataMatrixFormats.add( BarcodeFormat.DATA_MATRIX);
        Vector formats = new Vector();
        formats.addAll(oneDFormats);
        formats.addAll(qrCodeFormats);
        formats.addAll(dataMatrixFormats);

        // POSSIBLE_FORMATS is the only hint, so the reader tries only the formats listed above.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);

    }

    public Handler getHandler() {
        // Waits for run() to count down. If the thread is never started, this waits forever. If
        // interrupted, it returns the field as it stands, which may still be null.
        try {
            this.handlerInitLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return this.handler;
    }

    @Override
    public void run() {
        // Must come before creating the handler, which binds to the looper of the thread that
        // constructs it.
        Looper.prepare();
        this.handler = new DecodeHandler(mActivity, this.hints);
        this.handlerInitLatch.countDown();
        // Blocks here handling messages until a quit message arrives.
        Looper.loop();
    }
}
