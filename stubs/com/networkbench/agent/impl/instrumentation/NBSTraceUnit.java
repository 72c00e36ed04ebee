package com.networkbench.agent.impl.instrumentation;

/**
 * Stand-in for the Tingyun APM SDK (not served here): a trace record held by instrumented
 * classes; unused.
 */
public class NBSTraceUnit {
}
