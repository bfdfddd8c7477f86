/*
 * Singleton that must be built with init before getInstance returns anything. wechatLogin stores
 * one callback and sends an authorization request. onResp then resolves that callback once, with
 * the code, a cancel or an error.
 */
package com.melrivel.ptu.loginAndVip;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends WeChat's login request; WeChat answers to WXEntryActivity, which hands the answer back here.
 */
public class WechatLogin {
    private static WechatLogin instance;
    private final IWXAPI api;
    private WechatLoginResultCallBack callBack;

    public interface WechatLoginResultCallBack {
        void onSuccess(String code);

        void onError();

        void onCancel();
    }

    private WechatLogin(Context context, String appId) {
        // The application context is used so the API does not hold on to the calling activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, false);
        api.registerApp(appId);
    }

    public static void init(Context context, String appId) {
        instance = new WechatLogin(context, appId);
    }

    public static WechatLogin getInstance() {
        return instance;
    }

    public void wechatLogin(WechatLoginResultCallBack callBack) {
        this.callBack = callBack;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "ptu_login";
        api.sendReq(req);
    }

    public void onResp(BaseResp resp) {
        // A response with no pending request is dropped, so a second or late answer does nothing.
        if (callBack == null) return;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            callBack.onSuccess(((SendAuth.Resp) resp).code);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callBack.onCancel();
        } else {
            callBack.onError();
        }
        // Cleared after use, so each request is answered at most once.
        callBack = null;
    }
}
