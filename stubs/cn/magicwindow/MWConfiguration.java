package cn.magicwindow;

import android.content.Context;

/**
 * Stand-in for the MagicWindow deep-link SDK (not served here): SDK settings (the log switch),
 * kept and not used.
 */
public class MWConfiguration {
    private final Context context;
    private boolean logEnable;

    public MWConfiguration(Context context) {
        this.context = context;
    }

    public MWConfiguration setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
        return this;
    }
}
