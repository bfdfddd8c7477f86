/*
 * Singleton front for showing ads. Callers set the host activity, then ask for a video, dialog or
 * banner. They learn that the ad is over through EventBus rather than a return value, so they must
 * be registered for ADCloseEvent or ADDialogCloseEvent before asking.
 */
package com.melrivel.ptu.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.melrivel.ptu.loginAndVip.UserManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the ads through the ad SDK for the activity last set, and posts ADCloseEvent when a video
 * closes, ADDialogCloseEvent when a dialog ad closes.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    /**
     * Held until destory() clears it; every showAd call passes whichever activity was set last.
     */
    private Activity activity;

    public static AdManager getInstance() {
        return instance;
    }

    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * With show false nothing happens and no event is posted.
     */
    public void loadFullVideoAd(boolean show) {
        if (show) showVideoAdNormal();
    }

    public void showVideoAdNormal() {
        TTAdManagerHolder.get().showAd(activity, () -> EventBus.getDefault().post(new ADCloseEvent()));
    }

    // No ad when none is needed, nor for a VIP user where the ad stands for VIP: the caller goes on at once.
    public void showVideoAd(boolean needShow, boolean needVip) {
        if (!needShow || (needVip && UserManager.getInstance().isVip())) {
            EventBus.getDefault().post(new ADCloseEvent());
        } else {
            showVideoAdNormal();
        }
    }

    public void loadDialogAdNew() {
        TTAdManagerHolder.get().showAd(activity, () -> EventBus.getDefault().post(new ADDialogCloseEvent()));
    }

    public void showBannerBottom(ViewGroup container) {
        TTAdManagerHolder.get().showBanner(container);
    }

    public void destory() {
        activity = null;
    }
}
