package com.tencent.android.tpush;

/**
 * Stand-in for the Xinge push SDK (not served here): result of a device registration (never delivered by the
 * stand-in; the app's receiver ignores it).
 */
public class XGPushRegisterResult {
}
