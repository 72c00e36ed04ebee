package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the MSA device-id SDK (not served here): InitSdk tells the listener at once that
 * this device has no OAID (onSupport(false, null)) and returns {@link #CODE_DEVICE_NOT_SUPPORTED}
 * (1008612), an error code.
 */
public class MdidSdkHelper {

    public static final int CODE_DEVICE_NOT_SUPPORTED = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.onSupport(false, null);
        }
        return CODE_DEVICE_NOT_SUPPORTED;
    }
}
