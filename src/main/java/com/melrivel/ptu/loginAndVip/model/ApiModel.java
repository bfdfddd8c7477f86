/*
 * Read-only response holder; the fields have no setters, so only a parser fills them.
 */
package com.melrivel.ptu.loginAndVip.model;

/** The account server's answer: code 200 is success, obj the user. */
public class ApiModel {
    private int code;
    private String msg;
    private User obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public User getObj() {
        return obj;
    }
}
