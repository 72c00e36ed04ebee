package cn.magicwindow.mlink;

import android.content.Context;

/**
 * Stand-in for the MagicWindow deep-link SDK (not served here): answer of checkYYB (the stand-in
 * answers onFailed: no link waiting).
 */
public interface YYBCallback {
    void onSuccess();

    void onFailed(Context context);
}
