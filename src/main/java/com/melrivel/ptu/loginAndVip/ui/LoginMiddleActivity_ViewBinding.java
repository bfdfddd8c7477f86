/*
 * Wires LoginMiddleActivity to its layout: it fills topBar and agree and routes clicks on six
 * views to onClick, namely WeChat, login, register, both rule links and the agreement row. The
 * constructor looks up each view by id under the given root and fails on a missing view or one of
 * the wrong type. It keeps every clickable view so that unbind can detach its listener. unbind
 * clears everything once and throws if it is called again.
 */
package com.melrivel.ptu.loginAndVip.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.ptu.R;

public class LoginMiddleActivity_ViewBinding implements Unbinder {
  private LoginMiddleActivity target;

  private View wechatView;

  private View loginView;

  private View registerView;

  private View privateRuleView;

  private View userRuleView;

  private View agreeLayoutView;

  public LoginMiddleActivity_ViewBinding(LoginMiddleActivity target) {
    // The decor view as root means the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginMiddleActivity_ViewBinding(final LoginMiddleActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped topbar or agree view fails here with the quoted field name, rather
    // than later inside init.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wechat, "method 'onClick'");
    wechatView = view;
    // The debounced listener drops rapid repeat taps, so one quick double tap on WeChat starts the
    // authorization once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privateRule, "method 'onClick'");
    privateRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.userRule, "method 'onClick'");
    userRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreeLayout, "method 'onClick'");
    agreeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginMiddleActivity target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind throws rather
    // than dereferencing views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.agree = null;

    // Each listener is removed before its reference is cleared, so the views stop calling back
    // into the activity.
    wechatView.setOnClickListener(null);
    wechatView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    privateRuleView.setOnClickListener(null);
    privateRuleView = null;
    userRuleView.setOnClickListener(null);
    userRuleView = null;
    agreeLayoutView.setOnClickListener(null);
    agreeLayoutView = null;
  }
}
