/*
 * Entry screen that asks PrivacyDialog to show the privacy prompt; agreeing, or getting no prompt,
 * leads on to LauncherActivity, while refusing just closes this screen.
 */
package com.melrivel.ptu.activty;

import android.content.Intent;

import com.melrivel.ptu.R;
import com.melrivel.ptu.base.BaseActivity;
import com.melrivel.ptu.view.PrivacyDialog;

public class StartActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void init() {
        boolean showPrivacy = PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                //同意隐私协议
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }

            @Override
            public void onNegtiveClick() {
                //拒绝隐私协议
                finish();
            }
        });

        // On a false result LauncherActivity is opened here directly; finish() drops the start
        // screen from the back stack so Back does not return to it.
        if (!showPrivacy) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }


    }
}
