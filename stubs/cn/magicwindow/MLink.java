package cn.magicwindow;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import cn.magicwindow.mlink.MLinkCallback;
import cn.magicwindow.mlink.YYBCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the MagicWindow deep-link SDK (not served here): registerDefault keeps the default
 * callback; {@link #router(Uri)} hands a link's query parameters (decoded, as a map) with the link
 * and the application context to it, so a deep link can be driven; checkYYB answers onFailed (no
 * link waiting from the YingYongBao store).
 */
public class MLink {
    private final Context mContext;
    private MLinkCallback mDefaultCallback;

    MLink(Context context) {
        this.mContext = context;
    }

    public void registerDefault(MLinkCallback callback) {
        this.mDefaultCallback = callback;
    }

    public void router(Uri uri) {
        Log.i("MLinkStandIn", "router " + uri);
        if (mDefaultCallback == null || uri == null) return;
        Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        mDefaultCallback.execute(params, uri, mContext);
    }

    public void checkYYB(Context context, YYBCallback callback) {
        if (callback != null) {
            callback.onFailed(context);
        }
    }
}
