package cn.magicwindow;

/**
 * Stand-in for the MagicWindow deep-link SDK (not served here): init keeps the configuration.
 */
public class MagicWindowSDK {
    private static MWConfiguration sConfig;

    public static void initSDK(MWConfiguration config) {
        sConfig = config;
    }
}
