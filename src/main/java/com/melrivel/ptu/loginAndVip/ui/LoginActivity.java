/*
 * Collects an account and password, checks that both are filled in and that the agreement box is
 * ticked, then posts the MD5 of the password to the login endpoint and stores the returned user
 * through UserManager. init reads the isBuy extra that showLogin puts in the intent, and
 * loginAction dispatches every bound click by the clicked view's id. Consent lives only in the
 * selected flag of the agree image: the checkbox row toggles it, and the two rule links force it
 * on. On success the screen returns RESULT_OK to a caller that used request code 100, and opens
 * VipActivity when the caller came from a purchase and the user is not VIP.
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_pass)
    EditText password;
    @BindView(R.id.agree)
    ImageView agree;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * Started for a result with request code 100, which LoginMiddleActivity checks in
     * onActivityResult; isBuy travels as the "isBuy" extra and is read back in init.
     */
    public static void showLogin(Activity activity, boolean isBuy) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("isBuy", isBuy);
        activity.startActivityForResult(intent, 100);

    }

    IWXAPI iwxapi;

    @Override
    protected void init() {
        account.requestFocus();
        account.setFocusableInTouchMode(true);
        password.requestFocus();
        password.setFocusableInTouchMode(true);

        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false); // 初始化微信api
        iwxapi.registerApp("YOUR_WECHAT_APP_ID"); // 注册appid

        // Defaults to false when the screen was started without the extra.
        isBuy = getIntent().getBooleanExtra("isBuy", false);
        topBar.setTitle("账号登录");
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * One handler serves all four clickable views, branching on the id of the view that was
     * clicked.
     */
    @OnClick({R.id.agreeLayout, R.id.userRule, R.id.privateRule, R.id.login})
    public void loginAction(View view) {
        switch (view.getId()) {
            case R.id.agreeLayout:
                // The selected flag is what the login branch checks, and the image is swapped to
                // match it so the box shown always agrees with that flag.
                agree.setSelected(!agree.isSelected());
                if (agree.isSelected()) {
                    agree.setImageResource(R.mipmap.login_checkbox_sel);
                } else {
                    agree.setImageResource(R.mipmap.login_checkbox_nor);
                }
                break;
            case R.id.login://登录
                String phoneNum = account.getText().toString();
                String pass = password.getText().toString();
                // The checks run in order: empty account, then empty password, then unticked
                // agreement. The first failure shows a tip and returns before the loading dialog
                // appears or any request is sent.
                if (phoneNum.isEmpty()) {
                    showNormalTip(view, "请输入账号");
                    return;
                }
                if (pass.isEmpty()) {
                    showNormalTip(view, "请输入密码");
                    return;
                }
                if (!agree.isSelected()) {
                    showNormalTip(topBar, "请阅读并勾选用户协议");
                    return;
                }
                // This dialog is hidden in both onNext and onError of login.
                showLoading("正在登录...");
                login(phoneNum, pass);
                break;
            case R.id.userRule:
                // Opening either rule counts as consent, so the box is ticked before the rule
                // screen opens; showRule gets 1 for the user rule and 0 for the privacy rule.
                agree.setSelected(true);
                agree.setImageResource(R.mipmap.login_checkbox_sel);
                PrivacyActivity.showRule(this, 1);
                break;
            case R.id.privateRule:
                agree.setSelected(true);
                agree.setImageResource(R.mipmap.login_checkbox_sel);
                PrivacyActivity.showRule(this, 0);
                break;
        }
    }

    /**
     * Set from the intent in init; after a successful login it decides whether a non-VIP user is
     * sent on to VipActivity.
     */
    private boolean isBuy = false;

    private void login(String userName, String pass) {
        // The request carries the MD5 of the password rather than the typed text, and the same
        // hash is later set on the saved user.
        String passMd5 = MD5Util.md5(pass);
        // The form is posted to api/dologin. RxLife.toMain delivers the callbacks on the main
        // thread and ties the subscription to this activity's lifecycle.
        RxHttp.postForm("api/dologin")
                .add("appid", "YOUR_APP_ID")
                .add("username", userName)
                .add("pwd", passMd5)
                .asClass(ApiModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel apiModel) {
                        hideLoading();
                        // Only code 200 counts as success. Any other code shows the server
                        // message, or a generic network-error tip when that message is null or
                        // empty.
                        if (apiModel.getCode() == 200) {
                            Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                            User user = apiModel.getObj();
                            // The user object returned by the server is stored with the password
                            // hash attached.
                            user.setPassword(passMd5);
                            UserManager.getInstance().saveUser(user);
                            // The result is set before finish() so that LoginMiddleActivity
                            // receives RESULT_OK and closes as well; VipActivity is started
                            // afterwards from the finishing activity.
                            setResult(RESULT_OK);
                            finish();
                            if (isBuy && user.getIsVip() == 0) {
                                startActivity(new Intent(LoginActivity.this, VipActivity.class));
                            }
                        } else {
                            if (TextUtils.isEmpty(apiModel.getMsg())) {
                                showErrorTip(topBar, "网络异常，请重试！");
                            } else {
                                showErrorTip(topBar, apiModel.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoading();
                        // Transport and parse failures end here with a fixed failure tip, since no
                        // server message is available on this path.
                        showErrorTip(topBar, "登录失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.login_loginactivity;
    }
}
