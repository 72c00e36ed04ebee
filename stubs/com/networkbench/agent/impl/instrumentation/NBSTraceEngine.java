package com.networkbench.agent.impl.instrumentation;

/**
 * Stand-in for the Tingyun APM SDK (not served here): fragment trace start, doing nothing.
 */
public class NBSTraceEngine {

    public static void startTracingInFragment(String name) {
    }
}
