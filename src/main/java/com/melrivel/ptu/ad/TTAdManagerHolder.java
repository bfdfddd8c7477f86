/*
 * Holds one TTAdManager for the process, made when the class loads.
 */
package com.melrivel.ptu.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;

public class TTAdManagerHolder {
    private static final TTAdManager manager = new TTAdManager();

    public static TTAdManager get() {
        return manager;
    }
}
