package cn.magicwindow.mlink;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for the MagicWindow deep-link SDK (not served here): told a routed link's query
 * parameters, the link, and a context.
 */
public interface MLinkCallback {
    void execute(Map<String, String> paramMap, Uri uri, Context context);
}
