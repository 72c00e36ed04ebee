/*
 * Moves bitmaps to and from storage forms. It saves a JPEG into a fixed folder on external storage
 * and registers it with the media store. It decodes a Base64 string, optionally carrying a PNG
 * data-URI prefix, into a bitmap, and it compresses a bitmap into JPEG bytes. Every JPEG here is
 * written at quality 100.
 */
package com.galdatec.common.util;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.blankj.utilcode.util.CloseUtils;
import com.galdatec.common.app.AppCommon;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@NBSInstrumented
public class BitmapUtils {

    public static void saveBitmap2Local(Bitmap bmp) {
        // The two-argument form's result is dropped, so callers of this overload cannot tell
        // whether the save worked.
        saveBitmap2Local(bmp, null);
    }

    public static boolean saveBitmap2Local(Bitmap bmp, @Nullable String picName) {
        boolean isSuccess = true;
        if (null == bmp) {
            return false;
        }
        FileOutputStream fos = null;
        File shareDir = new File(Environment.getExternalStorageDirectory(), "QiangHuoShare");
        // mkdir creates only the last folder level and its result is not checked. If the folder is
        // missing afterwards, opening the stream fails and the method returns false.
        if (!shareDir.exists()) {
            shareDir.mkdir();
        }
        if (BaseUtils.isEmpty(picName)) {
            // Without a name, the file is named after the millisecond clock value followed by
            // .jpg.
            picName = System.currentTimeMillis() + ".jpg";
        }
        File picFile = new File(shareDir, picName);
        try {
            fos = new FileOutputStream(picFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            ContentResolver cr = AppCommon.CONTEXT.getContentResolver();
            MediaStore.Images.Media.insertImage(cr, picFile.getAbsolutePath(), picName, null);
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
            CloseUtils.closeIOQuietly(fos);
        }
        if (!isSuccess) {
            return isSuccess;
        }
        AppCommon.CONTEXT.sendBroadcast(
                new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + picFile.getPath())));
        return isSuccess;
    }

    @Nullable
    public static Bitmap base64ToBitmap(String base64Str) {
        if (BaseUtils.isEmpty(base64Str)) {
            return null;
        }
        // Only the PNG data-URI prefix is removed. Other prefixes keep characters that Base64
        // rejects, so such input ends as null.
        if (base64Str.contains("data:image/png;base64,")) {
            base64Str = base64Str.replaceFirst("data:image/png;base64,", "");
        }
        try {
            // Invalid Base64 throws IllegalArgumentException, which the catch below turns into
            // null. Bytes that are not an image make decodeByteArray return null as well.
            byte[] decode = Base64.decode(base64Str, Base64.DEFAULT);
            return NBSBitmapFactoryInstrumentation.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] bitmap2Bytes(@NonNull Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        return output.toByteArray();
    }
}
