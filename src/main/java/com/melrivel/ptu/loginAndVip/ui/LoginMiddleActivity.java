/*
 * Entry screen that offers account login, registration and WeChat login behind a shared agreement
 * checkbox. Account login and registration are handed to LoginActivity and RegisterActivity with
 * isBuy passed along, and a RESULT_OK for request code 100 coming back from LoginActivity closes
 * this screen too. WeChat login runs as a chain. WechatLogin yields an authorization code,
 * getLoginMsgFromWx exchanges it for an openid and access token, and getLoginNickname fetches the
 * profile. registerWechat then registers the openid with the app server and falls back to login
 * when the account already exists. The loading dialog opened at the start of the chain is hidden
 * on every error branch and on final success.
 */
package com.melrivel.ptu.loginAndVip.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.melrivel.ptu.loginAndVip.WechatLogin;
import com.melrivel.ptu.loginAndVip.model.ApiModel;
import com.melrivel.ptu.loginAndVip.model.User;
import com.melrivel.ptu.loginAndVip.wechatpay.WechatLoginModel;
import com.melrivel.ptu.loginAndVip.wechatpay.WechatUserInfo;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

public class LoginMiddleActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.agree)
    ImageView agree;

    /**
     * Started without a result. isBuy is forwarded to LoginActivity and RegisterActivity, and it
     * is also used for the VIP check after a WeChat login.
     */
    public static void showMiddleLogin(Context context, boolean isBuy) {
        Intent intent = new Intent(context, LoginMiddleActivity.class);
        intent.putExtra("isBuy", isBuy);
        context.startActivity(intent);

    }

    @Override
    protected void init() {
        isBuy = getIntent().getBooleanExtra("isBuy", false);
        topBar.setTitle("登录");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only request code 100 with RESULT_OK closes this screen. Backing out of LoginActivity
     * returns a different result code, so this screen stays open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {// 账号登录成功回来 关闭当前activity
            finish();
        }
    }

    /**
     * Only the WeChat branch checks the agreement here; the account-login and register buttons
     * open their screens regardless.
     */
    @OnClick({R.id.login, R.id.agreeLayout, R.id.privateRule, R.id.userRule, R.id.wechat, R.id.register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                LoginActivity.showLogin(this, isBuy);
                break;
            case R.id.agreeLayout:
                agree.setSelected(!agree.isSelected());
                if (agree.isSelected()) {
                    agree.setImageResource(R.mipmap.login_checkbox_sel);
                } else {
                    agree.setImageResource(R.mipmap.login_checkbox_nor);
                }
                break;
            case R.id.userRule:
                agree.setSelected(true);
                agree.setImageResource(R.mipmap.login_checkbox_sel);
                PrivacyActivity.showRule(this, 1);
                break;
            case R.id.privateRule:
                agree.setSelected(true);
                agree.setImageResource(R.mipmap.login_checkbox_sel);
                PrivacyActivity.showRule(this, 0);
                break;
            case R.id.wechat://微信登录
                if (!agree.isSelected()) {
                    showNormalTip(topBar, "请阅读并勾选用户协议");
                    return;
                }
                // WechatLogin is initialised with the app id on every tap, before its shared
                // instance is used.
                WechatLogin.init(this, "YOUR_WECHAT_APP_ID");
                WechatLogin.getInstance().wechatLogin(new WechatLogin.WechatLoginResultCallBack() {
                    @Override
                    public void onSuccess(String code) {
                        // The code from WechatLogin starts the server exchange. onError and
                        // onCancel only show a toast, because no loading dialog is up yet at that
                        // point.
                        getLoginMsgFromWx(code);
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(mContext, "登录失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(mContext, "用户取消", Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case R.id.register://注册
                RegisterActivity.showRegister(this, isBuy);
                break;
        }
    }


    private boolean isBuy = false;

    /**
     * Works like LoginActivity's form login but is reached only from registerWechat, with the
     * openid as both account and password. Because it hashes the password the same way, the pwd it
     * sends matches the one sent at registration. No result is set, because this screen was not
     * started for one.
     */
    private void login(String userName, String pass) {
        String passMd5 = MD5Util.md5(pass);
        RxHttp.postForm("api/dologin")
                .add("appid", "YOUR_APP_ID")
                .add("username", userName)
                .add("pwd", passMd5)
                .asClass(ApiModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel apiModel) {
                        // Hides the dialog opened in getLoginMsgFromWx, which registerWechat
                        // leaves showing when it falls through to this call.
                        hideLoading();
                        if (apiModel.getCode() == 200) {
                            Toast.makeText(LoginMiddleActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                            User user = apiModel.getObj();
                            user.setPassword(passMd5);
                            UserManager.getInstance().saveUser(user);
                            finish();
                            if (isBuy && user.getIsVip() == 0) {
                                startActivity(new Intent(LoginMiddleActivity.this, VipActivity.class));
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
                        showErrorTip(topBar, "登录失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getLoginMsgFromWx(String code) {//拿授权码请求授权令牌
        showLoading("正在登录...");
        // Exchanges the authorization code at the WeChat OAuth endpoint with grant_type
        // authorization_code. The reply supplies the openid and access token that the next step
        // needs.
        String getAccessUrl = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code);
        RxHttp.get(getAccessUrl)
                .asClass(WechatLoginModel.class)
                .to(RxLife.toMain(this))
                .subscribe(wechatLoginModel -> {//先有openid,token
                            // On success control passes straight to getLoginNickname and the
                            // loading dialog stays up; only the failure branch hides it.
                            getLoginNickname(wechatLoginModel.openid, wechatLoginModel.access_token);
                        },
                throwable -> {
                    hideLoading();
                    Toast.makeText(this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                });
    }

    private void getLoginNickname(String openId, String token) {//授权令牌和用户标识获取用户信息
        String getUserInfo = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s&lang=zh_CN", token, openId);
        RxHttp.get(getUserInfo)
                .asClass(WechatUserInfo.class)
                .to(RxLife.toMain(this))
                .subscribe(wechatUserInfo -> {
                    // WeChat reports errors inside a normal response body, so only a null or empty
                    // errcode marks a usable profile; any other value ends the login with a toast.
                    if (wechatUserInfo.errcode == null || wechatUserInfo.errcode.isEmpty()) {
                        registerWechat(wechatUserInfo);
                    } else {
                        Toast.makeText(this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }
                }, throwable -> {
                    hideLoading();
                    Toast.makeText(this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                });
    }

    private void registerWechat(WechatUserInfo wechatUserInfo){
        String openId=wechatUserInfo.openid;
        // The openid serves as the username and, once hashed, as the password. For example, openid
        // X is sent as username X with pwd MD5(X), so every later attempt with the same openid
        // produces the same credentials.
        String passMd5 = MD5Util.md5(openId);
        RxHttp.postForm("api/doRegister")
                .add("appid", "YOUR_APP_ID")
                .add("username", openId)
                .add("pwd", passMd5)
                .add("loginType", "2")
                .add("nickName",wechatUserInfo.nickname)
                .asClass(ApiModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel apiModel) {
                        // Code 200 means the account was registered and is logged in at once. Code
                        // 1 retries through login, and any other code hides the dialog and shows
                        // the server message or a generic tip.
                        if (apiModel.getCode() == 200) {
                            hideLoading();
                            Toast.makeText(LoginMiddleActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                            User user = apiModel.getObj();
                            user.setPassword(passMd5);
                            UserManager.getInstance().saveUser(user);
                            // As in LoginActivity, a purchase flow with a non-VIP user continues
                            // to VipActivity after this screen finishes.
                            finish();
                            if (isBuy && user.getIsVip() == 0) {
                                startActivity(new Intent(LoginMiddleActivity.this, VipActivity.class));
                            }
                        } else if (apiModel.getCode() == 1) {//已注册过,走登录
                            // The raw openid is passed as the password because login hashes it
                            // itself, which reproduces the pwd sent above.
                            login(openId,openId);
                        } else {
                            hideLoading();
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
                        // Transport failures during registration show the network-error tip, and
                        // the chain stops here.
                        showErrorTip(topBar, "网络异常，请重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.login_middle_activity;
    }
}
