// Stand-in for MagicShow's path settings (not served): the folder its camera writes shots to.
package com.zero.magicshow.common.config;

public class PathConfig {
    private static String tempCache;

    public static void setTempCache(String path) {
        tempCache = path;
    }

    public static String getTempCache() {
        return tempCache;
    }
}
