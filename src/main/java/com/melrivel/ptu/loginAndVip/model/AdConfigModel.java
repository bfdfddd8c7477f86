/*
 * Response holder read through getters for the code and the switch; msg has no getter.
 */
package com.melrivel.ptu.loginAndVip.model;

/** The server's answer that carries the ad switch, and a plain code for other requests. */
public class AdConfigModel {
    private int code;
    private String msg;
    private boolean adDisable;

    public int getCode() {
        return code;
    }

    public boolean isAdDisable() {
        return adDisable;
    }
}
