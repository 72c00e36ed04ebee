package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the MSA device-id SDK (not served here): this device has no OAID, so InitSdk returns
 * {@link #CODE_DEVICE_NOT_SUPPORTED} (1008612), an error code, and never calls the listener.
 */
public class MdidSdkHelper {

    public static final int CODE_DEVICE_NOT_SUPPORTED = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return CODE_DEVICE_NOT_SUPPORTED;
    }
}
