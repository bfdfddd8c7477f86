/*
 * Shows the first-start consent dialog unless the "privacy" preferences already hold agreed=true.
 * Agreeing stores the flag and calls onPositiveClick. Refusing only dismisses and calls
 * onNegtiveClick, so the dialog comes back on the next start. Callers branch on the boolean result
 * to go on at once when no dialog was needed.
 */
package com.melrivel.ptu.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * The consent dialog of the first start. Once the user agrees, that is kept and it never shows again.
 */
public class PrivacyDialog {

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    /**
     * @return true when the dialog is shown, false when the user has already agreed.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        // MODE_PRIVATE keeps the flag readable only by this app, and it survives restarts until
        // app data is cleared.
        SharedPreferences sp = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (sp.getBoolean("agreed", false)) {
            return false;
        }
        // setCancelable(false) stops back or outside taps from closing the dialog, so one of the
        // two actions always runs. The listener is called without a null check, so it must not be
        // null.
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("隐私政策")
                .setMessage("欢迎使用P图！请您阅读并同意《隐私政策》和《用户协议》，我们会按照协议保护您的个人信息。")
                .setCancelable(false)
                .addAction("不同意", (dialog, index) -> {
                    dialog.dismiss();
                    listener.onNegtiveClick();
                })
                .addAction("同意", (dialog, index) -> {
                    dialog.dismiss();
                    // The flag is written only on this path. apply() writes asynchronously, but
                    // the in-memory value is updated at once, so a second call right away already
                    // returns false.
                    sp.edit().putBoolean("agreed", true).apply();
                    listener.onPositiveClick();
                })
                .show();
        return true;
    }
}
