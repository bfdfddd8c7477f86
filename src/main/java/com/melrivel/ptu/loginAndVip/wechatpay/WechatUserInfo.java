/*
 * Public fields named after the reply's JSON keys, read without getters.
 */
package com.melrivel.ptu.loginAndVip.wechatpay;

/** WeChat's user-info answer; errcode is set only on failure. */
public class WechatUserInfo {
    public String openid;
    public String nickname;
    public String errcode;
}
