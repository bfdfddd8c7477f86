// Analytics stand-in for Umeng (not served): remembers that it was set up, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static boolean inited;

    /**
     * All five arguments are ignored here, unlike the analytics SDK's init, which sets up the SDK
     * with the app key and channel.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        inited = true;
    }
}
