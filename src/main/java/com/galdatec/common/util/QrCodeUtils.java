/*
 * Renders a string as a square black-on-white QR code bitmap, optionally with a logo drawn in its
 * centre. creatQRCode encodes the string with ZXing into a BitMatrix and copies it into an ARGB
 * pixel array. When a logo is given, it then passes the bitmap to addLogo.
 */
package com.galdatec.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtils {

    /**
     * Square code size: 100dp converted to pixels once, when the class loads.
     */
    private static final int CODE_WIDTH = SizeUtils.dp2px(100);
    private static final int CODE_HEIGHT = SizeUtils.dp2px(100);
    @ColorInt
    private static final int CODE_COLOR = 0xFF000000; // 黑色
    @ColorInt
    private static final int CODE_BG_COLOR = 0xFFFFFFFF; // 白色

    public static @Nullable
    Bitmap creatQRCode(@Nullable String data, @Nullable Bitmap logo) {
        if (BaseUtils.isEmpty(data)) {
            return null;
        }
        try{
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // The UTF-8 charset lets non-ASCII text encode, and margin 0 removes the quiet zone.
            // Level H is the highest error correction and tolerates the most covered modules, such
            // as those under the logo.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 0);
            //图像数据转换，使用了矩阵转换
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix bitMatrix = new QRCodeWriter()
                    .encode(data, BarcodeFormat.QR_CODE, CODE_WIDTH, CODE_HEIGHT, hints);
            int[] pixels = new int[CODE_WIDTH * CODE_HEIGHT];
            for (int y = 0; y < CODE_HEIGHT; y++) {
                for (int x = 0; x < CODE_WIDTH; x++) {
                    if(bitMatrix.get(x, y)){
                        // Row-major index: with a width of 300, module (2, 1) lands at 1*300+2 =
                        // 302.
                        pixels[y * CODE_WIDTH + x] = CODE_COLOR;
                    } else {
                        pixels[y * CODE_WIDTH + x] = CODE_BG_COLOR;
                    }
                }
            }
            //创建一个空的bitmap
            Bitmap bitmap = Bitmap.createBitmap(CODE_WIDTH, CODE_HEIGHT, Bitmap.Config.ARGB_8888);
            //填入我们上面构建好的图像矩阵数据
            bitmap.setPixels(pixels, 0, CODE_WIDTH, 0, 0, CODE_WIDTH, CODE_HEIGHT);
            // Without a logo the plain code is returned; a WriterException leads to null.
            return logo != null ? addLogo(bitmap, logo) : bitmap;
        } catch (WriterException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private static @Nullable Bitmap addLogo(@Nullable Bitmap src, @Nullable Bitmap logo) {
        if (src == null || logo == null) {
            return null;
        }
        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // A zero logo width would divide by zero in the scale below, so any zero size returns the
        // code undecorated.
        if (srcWidth == 0 || srcHeight == 0 || logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        //logo大小为二维码整体大小的1/3
        float scaleFactor = srcWidth * 1.0f / 3 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
        // Scaling pivots on the centre, so a rectangle centred in unscaled coordinates stays
        // centred. With a 300 code and a 200 logo, the factor is 0.5 and the offset is 50, and
        // 150+(50-150)*0.5 = 100, so the logo covers 100 to 200.
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
        canvas.save();
        canvas.restore();
        return bitmap;
    }
}
