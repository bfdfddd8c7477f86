/*
 * Process-wide ad flag; it stays false unless the launcher's server answer sets it.
 */
package com.melrivel.ptu.ad;

/**
 * The ad switch: LauncherActivity sets it from the server's answer at start.
 */
public class AdConfig {
    public static boolean adDisable = false;
}
