/*
 * Three arrays read in parallel by plan index. The lookup returns the label beside a matching
 * type, or the ordinary-user label for an unknown or null value.
 */
package com.melrivel.ptu.loginAndVip;

/**
 * The VIP plans: type value, label and days ("" for the long-term plan, type "0").
 */
public class VipConfig {
    public static final String[] TYPES = {"0", "1", "2"};
    public static final String[] LABELS = {"永久会员", "年度会员", "月度会员"};
    public static final String[] DAYS = {"", "365", "30"};

    public static String getVipLableByValue(String value) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i].equals(value)) return LABELS[i];
        }
        return "普通用户";
    }
}
