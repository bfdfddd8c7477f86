/*
 * Screen that shows one of two long texts from string resources under a matching title. The choice
 * comes from the type extra that showRule puts in the intent.
 */
package com.melrivel.ptu.activty;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.melrivel.ptu.R;
import com.melrivel.ptu.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/** Type 0 shows the privacy policy, 1 the user agreement. */
public class PrivacyActivity extends BaseActivity {

    public static void showRule(Activity activity, int type) {
        activity.startActivity(new Intent(activity, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.privacy_activity;
    }

    @Override
    protected void init() {
        // Any type other than 0, not only 1, shows the user agreement; a missing extra counts as
        // 0.
        boolean policy = getIntent().getIntExtra("type", 0) == 0;
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(policy ? "隐私政策" : "用户协议");
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.content)).setText(policy ? R.string.privacy_policy : R.string.user_agreement);
    }
}
