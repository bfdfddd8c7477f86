/*
 * Checks the three password fields locally, then posts the MD5 of the old and new passwords along
 * with the saved username. On a 200 answer the saved user takes the new hash, so later requests
 * that send the saved password still match.
 */
package com.melrivel.ptu.loginAndVip.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.melrivel.ptu.R;
import com.melrivel.ptu.base.BaseActivity;
import com.melrivel.ptu.loginAndVip.MD5Util;
import com.melrivel.ptu.loginAndVip.UserManager;
import com.melrivel.ptu.loginAndVip.model.ApiModel;
import com.melrivel.ptu.loginAndVip.model.User;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class ChangePasswordActivity extends BaseActivity {
    private QMUITopBarLayout topBar;

    @Override
    protected int getContentViewId() {
        return R.layout.login_changepassword;
    }

    @Override
    protected void init() {
        topBar = findViewById(R.id.topbar);
        topBar.setTitle("修改密码");
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        findViewById(R.id.submit).setOnClickListener(this::submit);
    }

    private void submit(View view) {
        String old = ((EditText) findViewById(R.id.et_old)).getText().toString();
        String pass = ((EditText) findViewById(R.id.et_pass)).getText().toString();
        String pass1 = ((EditText) findViewById(R.id.et_pass1)).getText().toString();
        // The checks run in order and stop at the first failure: empty old password, new one under
        // 6 characters, then a mismatched repeat. A 5-character new password reports the length
        // even if the repeat also differs.
        if (old.isEmpty()) {
            showNormalTip(view, "请输入原密码");
            return;
        }
        if (pass.length() < 6) {
            showNormalTip(view, "密码的长度不能少于6个字符");
            return;
        }
        if (!pass.equals(pass1)) {
            showNormalTip(view, "密码不一致");
            return;
        }
        // The loading dialog is closed in both the success and the error branch.
        showLoading("请稍后...");
        User user = UserManager.getInstance().getCurUser();
        // Hashed once and reused for the request and the saved user, so both hold the same value.
        String md5Pass = MD5Util.md5(pass);
        RxHttp.postForm("api/changePassword")
                .add("appid", "YOUR_APP_ID")
                .add("username", user.getUsername())
                .add("password", MD5Util.md5(old))
                .add("newPassword", md5Pass)
                .asClass(ApiModel.class)
                .to(RxLife.toMain(this))
                .subscribe(model -> {
                    hideLoading();
                    if (model.getCode() == 200) {
                        // Stores the hash, not the typed text, matching what the server was sent.
                        user.setPassword(md5Pass);
                        UserManager.getInstance().saveUser(user);
                        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // An empty or missing server message falls back to the generic network
                        // text.
                        showErrorTip(topBar, TextUtils.isEmpty(model.getMsg()) ? "网络异常，请重试！" : model.getMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    showErrorTip(topBar, "网络异常，请重试！");
                });
    }
}
