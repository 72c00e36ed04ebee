package com.tencent.android.tpush;

/**
 * Stand-in for the Xinge push SDK (not served here): a pass-through message (never delivered by the
 * stand-in; the app's receiver ignores it).
 */
public class XGPushTextMessage {
}
