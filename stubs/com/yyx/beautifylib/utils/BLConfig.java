// Stand-in for BeautifyLib's colour settings (not served): holds the colours the app registers.
package com.yyx.beautifylib.utils;

public class BLConfig {
    int statusBarColor;
    int toolBarColor;
    int primaryColor;

    public BLConfig statusBarColor(int color) {
        statusBarColor = color;
        return this;
    }

    public BLConfig toolBarColor(int color) {
        toolBarColor = color;
        return this;
    }

    public BLConfig primaryColor(int color) {
        primaryColor = color;
        return this;
    }
}
