/*
 * Base for screens that show video, dialog and banner ads through the AdManager singleton and need
 * to know when those ads close. Each request first checks AdConfig.adDisable and, if ads are off,
 * runs the matching callback straight away. Otherwise the screen hands itself to AdManager and
 * waits for an ADCloseEvent or ADDialogCloseEvent on EventBus. Those events reach adCloseCallBack
 * or adDialogCloseCallBack only in the instance that made the request. Subclasses override those
 * two empty hooks.
 */
package com.melrivel.ptu.ad;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.melrivel.ptu.base.BaseActivity;
import com.melrivel.ptu.loginAndVip.UserManager;
import com.melrivel.ptu.loginAndVip.ui.LoginMiddleActivity;
import com.melrivel.ptu.loginAndVip.ui.VipActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdActivity extends BaseActivity {
    /**
     * Static, so shared by every ad screen: it holds the class name of the screen waiting for a
     * video ad to close, so adClose can ignore events meant for other screens.
     */
    public static String curVideoClass;

    protected boolean isShowDialog = false;
    /**
     * Starts true so that the first showVideoAdDelay call on each instance skips the ad.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering is required for the @Subscribe handlers below to receive close events;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void showVideoAdDirect() {
        if (AdConfig.adDisable) {
            adCloseCallBack();
            return;
        }
        curVideoClass = this.getClass().getName();
        AdManager.getInstance().setActivity(this).showVideoAdNormal();
    }

    protected void showVideoAdDelay(){
        if (AdConfig.adDisable) {
            adCloseCallBack();
            return;
        }
        // For calls one, two and three the result is no ad (callback runs at once), then an ad,
        // then an ad.
        if(isFirst){
            isFirst = false;
            adCloseCallBack();
        }else{
            curVideoClass = this.getClass().getName();
            AdManager.getInstance().setActivity(this).showVideoAdNormal();
        }
    }

    protected void showVideoAd(boolean needShow, boolean needVip) {
        if (AdConfig.adDisable) {
            // Even with ads off, a VIP-gated action still checks the account. A user who is not
            // logged in gets the login screen, and a VIP continues. Anyone else is sent to the VIP
            // page, and the callback does not run.
            if (needVip) {
                if (!UserManager.getInstance().isLogin()) {
                    LoginMiddleActivity.showMiddleLogin(this, true);
                } else if (UserManager.getInstance().isVip()) {
                    adCloseCallBack();
                } else {
                    startActivity(new Intent(this, VipActivity.class));
                }
            } else {
                adCloseCallBack();
            }
            return;
        }
        curVideoClass = this.getClass().getName();
        AdManager.getInstance().setActivity(this).showVideoAd(needShow, needVip);
    }

    protected void loadDialogAd() {
        if (AdConfig.adDisable) {
            adDialogCloseCallBack();
            return;
        }
        isShowDialog = true;
        AdManager.getInstance().setActivity(this).loadDialogAdNew();
    }

    protected void showBannerAd(ViewGroup container) {
        if (AdConfig.adDisable) return;
        AdManager.getInstance().setActivity(this).showBannerBottom(container);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent event) {
        // Clearing curVideoClass means a repeated close event does nothing until another video ad
        // is requested.
        if (this.getClass().getName().equals(curVideoClass)) {
            curVideoClass = null;
            adCloseCallBack();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent event) {
        // Only an instance that called loadDialogAd reacts, and resetting the flag makes the
        // callback run once per request.
        if (isShowDialog) {
            isShowDialog = false;
            adDialogCloseCallBack();
        }
    }

    /**
     * Hook for subclasses; runs after a video ad closes, or immediately when the ad is skipped or
     * disabled.
     */
    protected void adCloseCallBack() {

    }

    protected void adDialogCloseCallBack() {

    }
}
