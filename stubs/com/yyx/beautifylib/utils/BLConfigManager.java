// Stand-in for BeautifyLib's config registry (not served): keeps the registered BLConfig.
package com.yyx.beautifylib.utils;

public class BLConfigManager {
    private static BLConfig config = new BLConfig();

    public static BLConfig register(BLConfig blConfig) {
        config = blConfig;
        return blConfig;
    }

    public static int getStatusBarColor() {
        return config.statusBarColor;
    }

    public static int getPrimaryColor() {
        return config.primaryColor;
    }
}
