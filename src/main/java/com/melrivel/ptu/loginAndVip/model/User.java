/*
 * Account record saved as JSON by UserManager and returned by the server. isVip of 1 marks a VIP.
 * password is the only field with a setter, used to put the stored password back after each
 * change.
 */
package com.melrivel.ptu.loginAndVip.model;

public class User {
    private String username;
    private String password;
    private String nickName;
    /** "1" account, "2" WeChat. */
    private String loginType;
    private int isVip;
    private String vipType;
    private String vipDay;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLoginType() {
        return loginType;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getVipType() {
        return vipType;
    }

    public String getVipDay() {
        return vipDay;
    }
}
