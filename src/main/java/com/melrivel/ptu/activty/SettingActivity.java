/*
 * Settings screen whose rows each open another screen. The account row checks UserManager on every
 * tap and opens the user page when a user is saved, or the login screen when none is. The two rule
 * rows open PrivacyActivity with type 0 or 1.
 */
package com.melrivel.ptu.activty;

import android.content.Context;
import android.content.Intent;

import com.melrivel.ptu.R;
import com.melrivel.ptu.base.BaseActivity;
import com.melrivel.ptu.loginAndVip.UserManager;
import com.melrivel.ptu.loginAndVip.ui.LoginMiddleActivity;
import com.melrivel.ptu.loginAndVip.ui.UserActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingActivity extends BaseActivity {

    public static void showSetting(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.setting_activity;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("设置");
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        findViewById(R.id.account).setOnClickListener(v -> {
            // Login is read at tap time, not in init, so a login or logout made on another screen
            // shows on the next tap without recreating this one.
            if (UserManager.getInstance().isLogin()) {
                startActivity(new Intent(this, UserActivity.class));
            } else {
                LoginMiddleActivity.showMiddleLogin(this, false);
            }
        });
        findViewById(R.id.about).setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
        findViewById(R.id.privateRule).setOnClickListener(v -> PrivacyActivity.showRule(this, 0));
        findViewById(R.id.userRule).setOnClickListener(v -> PrivacyActivity.showRule(this, 1));
    }
}
