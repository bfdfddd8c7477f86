/*
 * Holds one public string constant, the service QQ contact.
 */
package com.melrivel.ptu.loginAndVip;

public class LoginConfig {
    public static final String ServiceQQ = "YOUR_SERVICE_QQ";
}
