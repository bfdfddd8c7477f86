/*
 * Receives WeChat's reply to a login request. onCreate hands the launching intent to the SDK's
 * handleIntent, which calls back onResp on this handler. The response is forwarded to WechatLogin
 * when an instance exists. The activity has no screen of its own and finishes right away.
 */
package com.melrivel.ptu.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.melrivel.ptu.loginAndVip.WechatLogin;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this with its answer to the login request.
 */
public class WXEntryActivity extends Activity implements com.tencent.mm.opensdk.openapi.IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this);
        // finish runs after handleIntent has already delivered the response synchronously on this
        // call, so nothing is lost by closing immediately.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A null WechatLogin instance means no login is waiting, and the response is dropped.
        if (WechatLogin.getInstance() != null) WechatLogin.getInstance().onResp(resp);
    }
}
