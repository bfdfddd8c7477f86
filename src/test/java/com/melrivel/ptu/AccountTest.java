/*
 * Drives the settings, about, rules, login, register, user-centre, password and VIP screens under
 * Robolectric against the AccountServer that AppTestBase starts at the app's server_url. Helpers
 * create accounts straight through RxHttp and save them with UserManager, so each test can begin
 * logged in without going through the login UI. Each test checks its form's messages in the order
 * the screen checks them, then confirms on the server that logins succeed or fail as expected.
 * Server replies come from another thread, so results are awaited with waitFor.
 */
package com.melrivel.ptu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.melrivel.ptu.activty.AboutActivity;
import com.melrivel.ptu.activty.PrivacyActivity;
import com.melrivel.ptu.activty.SettingActivity;
import com.melrivel.ptu.loginAndVip.LoginConfig;
import com.melrivel.ptu.loginAndVip.MD5Util;
import com.melrivel.ptu.loginAndVip.UserManager;
import com.melrivel.ptu.loginAndVip.model.ApiModel;
import com.melrivel.ptu.loginAndVip.model.User;
import com.melrivel.ptu.loginAndVip.ui.ChangePasswordActivity;
import com.melrivel.ptu.loginAndVip.ui.LoginActivity;
import com.melrivel.ptu.loginAndVip.ui.LoginMiddleActivity;
import com.melrivel.ptu.loginAndVip.ui.RegisterActivity;
import com.melrivel.ptu.loginAndVip.ui.UserActivity;
import com.melrivel.ptu.loginAndVip.ui.VipActivity;
import com.melrivel.ptu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import billing.Billing;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rxhttp.wrapper.param.RxHttp;

/** Settings, about, rules, and the account and VIP screens against the server stand-in. */
public class AccountTest extends AppTestBase {

    /**
     * Posts the same MD5 hash the app sends and blocks on the reply. It returns only the server's
     * code, and the tests treat 200 as a successful login.
     */
    static int serverLogin(String name, String pass) {
        return RxHttp.postForm("api/dologin").add("username", name).add("pwd", MD5Util.md5(pass))
                .asClass(ApiModel.class).blockingFirst().getCode();
    }

    /** A new account on the server, logged in on this device. */
    static String loggedIn() {
        // The nanoTime suffix gives each call a fresh name, so repeated runs on the same server
        // never collide with an existing account.
        String name = "user" + System.nanoTime();
        User user = RxHttp.postForm("api/doRegister").add("username", name).add("pwd", MD5Util.md5("secret1"))
                .add("loginType", "1").asClass(ApiModel.class).blockingFirst().getObj();
        // The saved user then holds the same hash the server was given.
        // changedPasswordIsTheOneThatLogsIn later compares this field after the change.
        user.setPassword(MD5Util.md5("secret1"));
        UserManager.getInstance().saveUser(user);
        return name;
    }

    static String nextScreen(Activity activity) {
        // next consumes the latest started intent from Robolectric's queue, so each call sees a
        // different start. If nothing was started, it throws a NullPointerException here.
        return next(activity).getComponent().getClassName();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsLinkAccountAboutAndRules() {
        // The same settings screen is clicked twice for the account row. The target depends on the
        // login state at click time: LoginMiddleActivity before loggedIn saves a user,
        // UserActivity after.
        SettingActivity settings = start(SettingActivity.class, null);
        click(settings, R.id.account);
        assertEquals(LoginMiddleActivity.class.getName(), nextScreen(settings));
        loggedIn();
        click(settings, R.id.account);
        assertEquals(UserActivity.class.getName(), nextScreen(settings));
        click(settings, R.id.about);
        assertEquals(AboutActivity.class.getName(), nextScreen(settings));
        click(settings, R.id.privateRule);
        // The default of -1 tells a missing extra apart from the values checked: privacy opens
        // with type 0, the user rule with type 1.
        assertEquals(0, next(settings).getIntExtra("type", -1));
        click(settings, R.id.userRule);
        assertEquals(1, next(settings).getIntExtra("type", -1));
    }

    @Test
    public void aboutShowsVersionAndService() {
        AboutActivity about = start(AboutActivity.class, null);
        assertEquals("V1.8", text(about, R.id.tvVersion));
        assertTrue(text(about, R.id.tvKefu).contains(LoginConfig.ServiceQQ));
        assertTrue(text(about, R.id.tvDesc).contains("9:00-12:00"));
    }

    @Test
    public void rulesShowTheirText() {
        // PrivacyActivity picks its title and text from the int extra type. Type 1 shows
        // R.string.user_agreement, and type 0 is checked by its title alone.
        PrivacyActivity agreement = start(PrivacyActivity.class, new Intent().putExtra("type", 1));
        assertEquals("用户协议", title(agreement));
        assertEquals(agreement.getString(R.string.user_agreement), text(agreement, R.id.content));
        assertEquals("隐私政策", title(start(PrivacyActivity.class, new Intent().putExtra("type", 0))));
    }

    /** Plays WeChat's part: its answer to the login request, as WeChat sends it to WXEntryActivity. */
    static void wechatAnswers(int errCode) {
        // Builds the login response WeChat would return, with only errCode varying between calls
        // and a fixed code, packed into the bundle as the SDK's message carries it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "wx-code";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.melrivel.ptu";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // MMessageActV2.send starts an activity in the target package. Robolectric records that
        // intent instead of running it, and the intent is then used to start WXEntryActivity,
        // whose handleIntent delivers the response to onResp.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        start(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loginChoiceNeedsAgreementAndWechatAnswersReachTheCode() throws Exception {
        LoginMiddleActivity middle = start(LoginMiddleActivity.class, null);
        click(middle, R.id.wechat);
        // The WeChat button checks the agreement box before anything else, so the first click only
        // raises the agreement prompt.
        assertTrue(dialogTexts().contains("请阅读并勾选用户协议"));
        // Login, register and the user-rule link open their screens without the agreement check.
        click(middle, R.id.login);
        assertEquals(LoginActivity.class.getName(), nextScreen(middle));
        click(middle, R.id.register);
        assertEquals(RegisterActivity.class.getName(), nextScreen(middle));
        click(middle, R.id.userRule);
        assertEquals(PrivacyActivity.class.getName(), nextScreen(middle));

        click(middle, R.id.wechat);
        // A cancelled answer is reported by a toast as soon as WXEntryActivity has run, so no
        // waiting is needed.
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        click(middle, R.id.wechat);
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        // WeChat's web API can't be reached from here.
        waitFor(() -> "登录失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void accountLoginChecksInOrderThenLogsIn() throws Exception {
        String name = loggedIn();
        UserManager.getInstance().logOut();
        // The screen starts with isBuy=true. After login, the next screen is checked to be
        // VipActivity.
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("isBuy", true));
        // Each row holds account, password and expected dialog text. Each row leaves exactly one
        // check unmet, in the order the screen checks: empty account, then empty password, then
        // the unticked agreement.
        String[][] steps = {{"", "", "请输入账号"}, {name, "", "请输入密码"}, {name, "secret1", "请阅读并勾选用户协议"}};
        for (String[] step : steps) {
            type(login, R.id.et_account, step[0]);
            type(login, R.id.et_pass, step[1]);
            click(login, R.id.login);
            assertTrue(dialogTexts().contains(step[2]));
        }
        click(login, R.id.agreeLayout);
        type(login, R.id.et_pass, "wrong1");
        click(login, R.id.login);
        waitFor(() -> dialogTexts().contains("账号或密码错误"));
        // A server refusal must leave no user saved.
        assertFalse(UserManager.getInstance().isLogin());
        type(login, R.id.et_pass, "secret1");
        click(login, R.id.login);
        waitFor(login::isFinishing);
        // Success finishes the screen with RESULT_OK and saves the server's user under the same
        // name.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(name, UserManager.getInstance().getCurUser().getUsername());
        assertEquals(VipActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void registerChecksInOrderAndRefusesATakenName() throws Exception {
        String name = "reg" + System.nanoTime();
        RegisterActivity register = start(RegisterActivity.class, null);
        // Columns are account, password, repeat and expected text. "abc" has 3 characters, below
        // the 6 minimum, while the nanoTime name and "secret1" (7) pass. The mismatch check comes
        // before the agreement check.
        String[][] steps = {{"", "", "", "请输入账号"}, {"abc", "", "", "账号的长度不能少于6个字符"},
                {name, "", "", "请输入密码"}, {name, "abc", "abc", "密码的长度不能少于6个字符"},
                {name, "secret1", "secret2", "密码不一致"}, {name, "secret1", "secret1", "请阅读并勾选用户协议"}};
        for (String[] step : steps) {
            type(register, R.id.et_account, step[0]);
            type(register, R.id.et_pass, step[1]);
            type(register, R.id.et_pass1, step[2]);
            click(register, R.id.register);
            // The expected text is the failure message, so a broken step names itself.
            assertTrue(step[3], dialogTexts().contains(step[3]));
        }
        click(register, R.id.agreeLayout);
        click(register, R.id.register);
        waitFor(register::isFinishing);
        assertEquals(name, UserManager.getInstance().getCurUser().getUsername());

        // A second registration of the name just taken passes every local check. It is the server
        // that refuses it, so the refusal is awaited.
        RegisterActivity again = start(RegisterActivity.class, null);
        type(again, R.id.et_account, name);
        type(again, R.id.et_pass, "secret1");
        type(again, R.id.et_pass1, "secret1");
        click(again, R.id.agreeLayout);
        click(again, R.id.register);
        waitFor(() -> dialogTexts().contains("账号已存在"));
    }

    @Test
    public void userCentreShowsTheUserAndLogsOut() {
        String name = loggedIn();
        UserActivity user = start(UserActivity.class, null);
        assertEquals(name, text(user, R.id.username));
        // A fresh account from loggedIn is not a VIP.
        assertEquals("未开通会员", text(user, R.id.vipState));
        click(user, R.id.changePassword);
        assertEquals(ChangePasswordActivity.class.getName(), nextScreen(user));
        click(user, R.id.loginOut);
        // Logging out clears the saved user at once, with a toast.
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletedAccountCanNoLongerLogIn() throws Exception {
        String name = loggedIn();
        UserActivity user = start(UserActivity.class, null);
        click(user, R.id.delAccount);
        // clickDialog confirms deletion through the button with that exact text in the latest
        // dialog.
        clickDialog("注销");
        waitFor(user::isFinishing);
        assertFalse(UserManager.getInstance().isLogin());
        // Any code other than 200 shows the server no longer accepts the deleted account.
        assertNotEquals(200, serverLogin(name, "secret1"));
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        String name = loggedIn();
        ChangePasswordActivity change = start(ChangePasswordActivity.class, null);
        type(change, R.id.et_old, "secret1");
        type(change, R.id.et_pass, "secret2");
        type(change, R.id.et_pass1, "secret3");
        click(change, R.id.submit);
        // The two new passwords differ (secret2, secret3), and the screen refuses before
        // contacting the server.
        assertTrue(dialogTexts().contains("密码不一致"));
        type(change, R.id.et_pass1, "secret2");
        click(change, R.id.submit);
        waitFor(change::isFinishing);
        // After the change both sides agree: the stored hash is the new one, the server accepts
        // secret2 and refuses secret1.
        assertEquals(MD5Util.md5("secret2"), UserManager.getInstance().getCurUser().getPassword());
        assertEquals(200, serverLogin(name, "secret2"));
        assertNotEquals(200, serverLogin(name, "secret1"));
    }

    @Test
    public void vipIsRecordedOnlyWhenPaid() throws Exception {
        loggedIn();
        UserActivity user = start(UserActivity.class, null);
        click(user, R.id.continueVip);
        // The intent is kept to feed the VIP result back into the user screen later.
        Intent vipIntent = next(user);
        VipActivity vip = start(VipActivity.class, vipIntent);
        find(vip.getWindow().getDecorView(), "年度会员").performClick();
        // Billing answers not paid by default. The purchase is refused, and the VIP screen stays
        // open.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(vip.isFinishing());
        try {
            // Billing's answer is static and outlives the test, so the finally block restores
            // false whatever happens.
            Billing.answerPaid(true);
            find(vip.getWindow().getDecorView(), "年度会员").performClick();
            waitFor(vip::isFinishing);
        } finally {
            Billing.answerPaid(false);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
        // Robolectric does not return results on its own, so RESULT_OK is delivered by hand. The
        // user screen then reloads and shows a yearly plan with 365 days.
        shadowOf(user).receiveResult(vipIntent, Activity.RESULT_OK, null);
        assertEquals("已开通会员", text(user, R.id.vipState));
        assertEquals("年度会员", text(user, R.id.vipType));
        assertEquals("365", text(user, R.id.vipAvailableDays));
    }
}
