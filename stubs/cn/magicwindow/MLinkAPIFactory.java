package cn.magicwindow;

import android.content.Context;

/**
 * Stand-in for the MagicWindow deep-link SDK (not served here): hands out the one MLink of the
 * process (so a callback registered through one createAPI call is reached by router() on
 * another).
 */
public class MLinkAPIFactory {
    private static MLink sLink;

    public static synchronized MLink createAPI(Context context) {
        if (sLink == null) {
            sLink = new MLink(context.getApplicationContext() == null ? context : context.getApplicationContext());
        }
        return sLink;
    }
}
