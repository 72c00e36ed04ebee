package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the MSA device-id SDK (not served here): library set-up, doing nothing.
 */
public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
