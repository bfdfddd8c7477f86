/*
 * Start screen that asks the server for the ad switch once, tied to this activity's lifetime. It
 * moves on to the main screen whether the request succeeds or fails.
 */
package com.melrivel.ptu.activty;

import android.content.Intent;

import com.melrivel.ptu.MainActivity;
import com.melrivel.ptu.R;
import com.melrivel.ptu.ad.AdConfig;
import com.melrivel.ptu.base.BaseActivity;
import com.melrivel.ptu.loginAndVip.model.AdConfigModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * Reads the ad switch from the server, then opens MainActivity. Without an answer ads stay on.
 */
public class LauncherActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void init() {
        RxHttp.get("api/adConfig")
                .add("appid", "YOUR_APP_ID")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(model -> {
                    // Only a code of 200 changes AdConfig.adDisable; any other code leaves it at
                    // false.
                    if (model.getCode() == 200) {
                        AdConfig.adDisable = model.isAdDisable();
                    }
                    goMain();
                }, throwable -> goMain());
    }

    private void goMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the start screen so back does not return to it.
        finish();
    }
}
