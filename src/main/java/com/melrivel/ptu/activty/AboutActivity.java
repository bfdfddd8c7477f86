/*
 * Fills the About screen: it sets the top bar title and a back button that closes the screen, then
 * writes a fixed version label, the customer service QQ number and the service hours into three
 * text views.
 */
package com.melrivel.ptu.activty;

import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.ptu.R;
import com.melrivel.ptu.base.BaseActivity;
import com.melrivel.ptu.loginAndVip.LoginConfig;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvKefu)
    TextView tvKefu;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        // The added image button finishes the activity when tapped, returning to the previous
        // screen.
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_right_btn1)
                .setOnClickListener(view -> finish());
        tvVersion.setText("V1.8");
        // The QQ number comes from LoginConfig.ServiceQQ and replaces the %s placeholder.
        tvKefu.setText(String.format("客服QQ：%s", LoginConfig.ServiceQQ));
        tvDesc.setText("客服工作时间：工作日9:00-12:00,14:00-18:00。\n非工作日或者节假日时间可以qq留言，客服小姐姐看到消息后会第一时间为您解决处理哦！");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.about_ui;
    }
}
