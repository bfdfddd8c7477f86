// Ad SDK stand-in (the ad service is not rebuilt): each ad "plays" and closes at once, and the
// banner is a plain label in its container.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTAdManager {
    /**
     * Empty here, unlike the ad SDK's own method, which asks for runtime permissions such as phone
     * state.
     */
    public void requestPermissionIfNecessary(Context context) {
    }

    /** A video or dialog ad: it closes at once. */
    public void showAd(Activity activity, Runnable onClose) {
        new Handler(Looper.getMainLooper()).post(onClose);
    }

    public void showBanner(ViewGroup container) {
        TextView banner = new TextView(container.getContext());
        banner.setText("广告");
        container.removeAllViews();
        container.addView(banner);
    }
}
