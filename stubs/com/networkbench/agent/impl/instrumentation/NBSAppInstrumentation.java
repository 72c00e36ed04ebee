package com.networkbench.agent.impl.instrumentation;

import android.content.Context;

/**
 * Stand-in for the Tingyun APM SDK (not served here): application start-up trace points, doing
 * nothing.
 */
public class NBSAppInstrumentation {

    public static void applicationCreateBeginIns() {
    }

    public static void applicationCreateEndIns() {
    }

    public static void attachBaseContextBeginIns(Context context) {
    }

    public static void attachBaseContextEndIns() {
    }
}
