/*
 * Two public fields named as in the reply JSON, read directly.
 */
package com.melrivel.ptu.loginAndVip.wechatpay;

/** WeChat's access-token answer. */
public class WechatLoginModel {
    public String openid;
    public String access_token;
}
