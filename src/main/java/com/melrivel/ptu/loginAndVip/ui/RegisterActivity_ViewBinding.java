/*
 * Finds RegisterActivity's views in a root view, stores them in its fields and routes clicks on
 * four views to registerAction; unbind later clears those fields and listeners. The constructor
 * must run before the activity reads any bound field, and unbind may be called only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private RegisterActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View registerView;

  private View privateRuleView;

  private View userRuleView;

  private View agreeLayoutView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the given field when the id is missing
    // or the view has the wrong type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'password'", EditText.class);
    target.password1 = Utils.findRequiredViewAsType(source, R.id.et_pass1, "field 'password1'", EditText.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", ImageView.class);
    // This view has a listener but no field in the activity, so only the local reference keeps it.
    view = Utils.findRequiredView(source, R.id.register, "method 'registerAction'");
    registerView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click, so a quick double tap on
    // register calls registerAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.registerAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privateRule, "method 'registerAction'");
    privateRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.registerAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.userRule, "method 'registerAction'");
    userRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.registerAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreeLayout, "method 'registerAction'");
    agreeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.registerAction(clicked);
      }
    });
  }

  /**
   * A second call throws, because the first one set target to null.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the views be released.
    target.topBar = null;
    target.account = null;
    target.password = null;
    target.password1 = null;
    target.agree = null;

    // Listeners are detached before the references are dropped, since the views themselves may
    // outlive this binding.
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
