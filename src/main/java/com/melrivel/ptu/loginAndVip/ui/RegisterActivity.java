/*
 * Shows a sign-up screen that checks an account name, a password typed twice and an agreement
 * tick, then posts the account and an MD5 hash of the password to the register endpoint. On a 200
 * reply it saves the returned user, with the hashed password, through UserManager, returns
 * RESULT_OK to the caller and may open VipActivity. The selected state of the agree ImageView is
 * the only record of whether the agreement is accepted, and tapping either rule link also sets it.
 * All four clickable views reach registerAction through the listeners that
 * RegisterActivity_ViewBinding attaches.
 */
package com.melrivel.ptu.loginAndVip.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.ptu.R;
import com.melrivel.ptu.activty.PrivacyActivity;
import com.melrivel.ptu.base.BaseActivity;
import com.melrivel.ptu.loginAndVip.MD5Util;
import com.melrivel.ptu.loginAndVip.UserManager;
import com.melrivel.ptu.loginAndVip.model.ApiModel;
import com.melrivel.ptu.loginAndVip.model.User;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_pass)
    EditText password;
    @BindView(R.id.et_pass1)
    EditText password1;
    @BindView(R.id.agree)
    ImageView agree;
    /**
     * Read from the launching intent in init; when true and the newly registered user has
     * getIsVip() equal to 0, VipActivity is opened after this screen finishes.
     */
    private boolean isBuy = false;

    /**
     * Starts for result with request code 100 so the caller can react to RESULT_OK; the flag
     * travels under the key "isBuy", which init reads back.
     */
    public static void showRegister(Activity activity, boolean isBuy) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("isBuy", isBuy);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void init() {
        // Each input is made focusable in touch mode so a tap can move focus into it.
        account.requestFocus();
        account.setFocusableInTouchMode(true);
        password.requestFocus();
        password.setFocusableInTouchMode(true);
        password1.requestFocus();
        password1.setFocusableInTouchMode(true);

        // Defaults to false when the activity was started without the extra.
        isBuy = getIntent().getBooleanExtra("isBuy", false);
        topBar.setTitle("注册");
        // The back button only finishes, so no result is set and the caller receives Android's
        // default RESULT_CANCELED.
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * One handler serves four views and branches on the clicked view's id.
     */
    @OnClick({R.id.register, R.id.privateRule, R.id.userRule, R.id.agreeLayout})
    public void registerAction(View view) {
        switch (view.getId()) {
            case R.id.register:
                // The checks run in order and return at the first failure, so only one tip is
                // shown; for example account "abc" with an empty password gets the account-length
                // tip, not the password prompt.
                String user = account.getText().toString();
                String pass = password.getText().toString();
                String pass1 = password1.getText().toString();
                if (user.isEmpty()) {
                    showNormalTip(view, "请输入账号");
                    return;
                }
                // Length is counted in characters, so exactly 6 passes.
                if (user.length() < 6) {
                    showNormalTip(view, "账号的长度不能少于6个字符");
                    return;
                }
                if (pass.isEmpty()) {
                    showNormalTip(view, "请输入密码");
                    return;
                }
                if (pass.length() < 6) {
                    showNormalTip(view, "密码的长度不能少于6个字符");
                    return;
                }
                // Exact string comparison with no trimming, so "abc123 " and "abc123" count as
                // different.
                if (!pass.equals(pass1)) {
                    showNormalTip(view, "密码不一致");
                    return;
                }
                // This tip is anchored to the top bar rather than to the clicked button.
                if (!agree.isSelected()) {
                    showNormalTip(topBar, "请阅读并勾选用户协议");
                    return;
                }

                // The loading indicator is hidden again in both onNext and onError.
                showLoading("请稍后...");
                // Only this hash is sent and later stored; the plain password never leaves this
                // method.
                String md5Pass = MD5Util.md5(pass);
                // RxLife.toMain delivers the callbacks on the main thread and ties the
                // subscription to this activity's lifecycle.
                RxHttp.postForm("api/doRegister")
                        .add("appid", "YOUR_APP_ID")
                        .add("username", user)
                        .add("pwd", md5Pass)
                        .add("loginType", "1")
                        .asClass(ApiModel.class)
                        .to(RxLife.toMain(this))
                        .subscribe(new ResourceObserver<ApiModel>() {
                            @Override
                            public void onNext(ApiModel model) {
                                hideLoading();
                                // Code 200 means success and 1 means the account already exists;
                                // any other code shows the server message, or a generic network
                                // tip when that message is empty.
                                if (model.getCode() == 200) {
                                    Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_LONG).show();
                                    User user = model.getObj();
                                    // The stored password is the hash, which is the value
                                    // UserActivity later sends when deleting the account.
                                    user.setPassword(md5Pass);
                                    UserManager.getInstance().saveUser(user);
                                    // The result must be set before finish so the caller's
                                    // onActivityResult sees RESULT_OK.
                                    RegisterActivity.this.setResult(RESULT_OK);
                                    finish();
                                    // The decision uses the VIP flag from the server's user, not
                                    // local state.
                                    if (isBuy && user.getIsVip() == 0) {
                                        startActivity(new Intent(RegisterActivity.this, VipActivity.class));
                                    }
                                } else if (model.getCode() == 1) {
                                    showErrorTip(view, "账号已存在");
                                } else {
                                    if (TextUtils.isEmpty(model.getMsg())) {
                                        showErrorTip(view, "网络异常，请重试！");
                                    } else {
                                        showErrorTip(view, model.getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any transport or parsing failure lands here and gets the generic
                                // tip.
                                hideLoading();
                                showErrorTip(view, "网络异常，请重试！");
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                break;
            case R.id.privateRule:
                // Opening either rule page also ticks the agreement box.
                agree.setSelected(true);
                agree.setImageResource(R.mipmap.login_checkbox_sel);
                PrivacyActivity.showRule(this, 0);
                break;
            case R.id.userRule:
                agree.setSelected(true);
                agree.setImageResource(R.mipmap.login_checkbox_sel);
                PrivacyActivity.showRule(this, 1);
                break;
            case R.id.agreeLayout:
                // Flips the selected state, and the icon follows the new state.
                agree.setSelected(!agree.isSelected());
                if (agree.isSelected()) {
                    agree.setImageResource(R.mipmap.login_checkbox_sel);
                } else {
                    agree.setImageResource(R.mipmap.login_checkbox_nor);
                }
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.login_registeractivity;
    }
}
