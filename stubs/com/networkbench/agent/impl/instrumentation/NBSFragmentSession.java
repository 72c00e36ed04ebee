package com.networkbench.agent.impl.instrumentation;

/**
 * Stand-in for the Tingyun APM SDK (not served here): fragment session start/stop trace points,
 * doing nothing.
 */
public class NBSFragmentSession {
    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public void fragmentSessionStarted(String name) {
    }

    public void fragmentSessionStopped(String name, boolean visible) {
    }
}
