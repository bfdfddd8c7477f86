/*
 * Wires LoginActivity to its layout: it fills the four view fields and routes clicks on the login
 * button, both rule links and the agreement row to loginAction. The constructor looks up each view
 * by id under the given root and fails if a required view is missing or has the wrong type. It
 * keeps the clickable views so that unbind can detach their listeners. unbind clears the fields
 * and the listeners once; a second call throws.
 */
package com.melrivel.ptu.loginAndVip.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.ptu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginView;

  private View privateRuleView;

  private View userRuleView;

  private View agreeLayoutView;

  /**
   * Uses the activity's decor view as the root, so every id is looked up across the whole window.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is absent or the
    // view is of another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'password'", EditText.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login, "method 'loginAction'");
    loginView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on login
    // reaches loginAction only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privateRule, "method 'loginAction'");
    privateRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.userRule, "method 'loginAction'");
    userRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreeLayout, "method 'loginAction'");
    agreeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginAction(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so calling it again
    // throws instead of touching views that were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.account = null;
    target.password = null;
    target.agree = null;

    // The listeners are detached before the references are dropped so that the views no longer
    // call into the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    privateRuleView.setOnClickListener(null);
    privateRuleView = null;
    userRuleView.setOnClickListener(null);
    userRuleView = null;
    agreeLayoutView.setOnClickListener(null);
    agreeLayoutView = null;
  }
}
