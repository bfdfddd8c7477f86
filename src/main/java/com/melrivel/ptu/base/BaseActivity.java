/*
 * Base for the app's screens. onCreate sets the layout from getContentViewId, binds ButterKnife
 * views and then calls init. The class also offers short tip dialogs and keeps at most one loading
 * dialog at a time.
 */
package com.melrivel.ptu.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity activity;
    private QMUITipDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        setContentView(getContentViewId());
        // Binding comes after setContentView so the views exist, and before init so subclasses can
        // use bound fields there.
        ButterKnife.bind(this);
        init();
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    public void showNormalTip(View view, String msg) {
        showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_INFO);
    }

    public void showErrorTip(View view, String msg) {
        showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    // The tip closes itself after a moment; the view it belongs to times that.
    private void showTip(View view, String msg, int iconType) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(msg).create();
        tip.show();
        view.postDelayed(tip::dismiss, 1500);
    }

    public void showLoading(String msg) {
        // Closing any earlier dialog first means only one loading dialog is held at a time, and
        // hideLoading can be called twice without effect.
        hideLoading();
        loading = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg).create();
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
