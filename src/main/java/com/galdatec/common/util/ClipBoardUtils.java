/*
 * Reads, empties and sets the primary clip of the system clipboard through the application
 * context. Each method fetches ClipboardManager afresh and falls back to null, no action or false
 * when it is unavailable.
 */
package com.galdatec.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.Nullable;

import com.galdatec.common.app.AppCommon;

/**
 * 剪切板助手类
 */

public class ClipBoardUtils {

    /**
     * 获取剪切板内容
     * 如果剪切板为空则返回 null
     *
     * @return 剪切板内容，例如一段复制的文字
     */
    @Nullable
    public static String getContent() {
        ClipboardManager clipboard = (ClipboardManager) AppCommon.CONTEXT.getSystemService(
            Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            // Only the first item is read. getText is null for an item without text, which makes
            // the method return null.
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            if (item != null && item.getText() != null) {
                return item.getText().toString();
            }
        }
        return null;
    }

    /**
     * 清空剪切板内容
     */
    public static void cleanContent() {
        ClipboardManager clipboard = (ClipboardManager) AppCommon.CONTEXT.getSystemService(
            Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            // Emptying replaces the clip with a plain-text clip whose label and text are null, and
            // happens only when a clip is present.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, null));
        }
    }

    /**
     * 将指定内容添加至剪切板
     *
     * @param content 要添加至剪切板的内容
     * @return 设置内容至剪切板是否成功
     */
    public static boolean setContent(@Nullable String content) {
        ClipboardManager clipboard = (ClipboardManager) AppCommon.CONTEXT.getSystemService(
            Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        // Content may be null, which gives a clip with null text. true only means the manager
        // existed; nothing is read back.
        clipboard.setPrimaryClip(ClipData.newPlainText("qhLable", content));
        return true;
    }

}
