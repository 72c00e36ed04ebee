package cn.magicwindow;

import android.content.Context;

/**
 * Stand-in for the MagicWindow deep-link SDK (not served here): automatic session statistics,
 * doing nothing.
 */
public class Session {

    public static void setAutoSession(Context context) {
    }
}
