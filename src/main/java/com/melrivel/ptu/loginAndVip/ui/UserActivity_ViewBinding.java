/*
 * Finds UserActivity's views in a root view, stores them in its fields and routes clicks on four
 * views to btnClick; unbind later clears the fields and listeners. Views that are both a field and
 * a click target are fetched once and then cast, so one lookup serves both uses. The constructor
 * must run before the activity reads a bound field, and unbind may run only once.
 */
package com.melrivel.ptu.loginAndVip.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.ptu.R;

public class UserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private UserActivity target;

  private View continueVipView;

  private View changePasswordView;

  private View delAccountView;

  private View loginOutView;

  public UserActivity_ViewBinding(UserActivity target) {
    // The decor view is the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.vipState = Utils.findRequiredViewAsType(source, R.id.vipState, "field 'vipState'", TextView.class);
    target.vipType = Utils.findRequiredViewAsType(source, R.id.vipType, "field 'vipType'", TextView.class);
    target.vipAvailableDays = Utils.findRequiredViewAsType(source, R.id.vipAvailableDays, "field 'vipAvailableDays'", TextView.class);
    // The description names both the field and the method because the same view serves both;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.continueVip, "field 'continueVip' and method 'btnClick'");
    target.continueVip = Utils.castView(view, R.id.continueVip, "field 'continueVip'", TextView.class);
    continueVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    // The field is a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.changePassword, "field 'changePassword' and method 'btnClick'");
    target.changePassword = view;
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    // Bound for visibility changes only; it has no click listener.
    target.limitDayLayout = Utils.findRequiredView(source, R.id.limitDayLayout, "field 'limitDayLayout'");
    view = Utils.findRequiredView(source, R.id.delAccount, "field 'delAccount' and method 'btnClick'");
    target.delAccount = Utils.castView(view, R.id.delAccount, "field 'delAccount'", ImageView.class);
    delAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    // The logout button has a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.loginOut, "method 'btnClick'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.username = null;
    target.nick = null;
    target.vipState = null;
    target.vipType = null;
    target.vipAvailableDays = null;
    target.continueVip = null;
    target.changePassword = null;
    target.limitDayLayout = null;
    target.delAccount = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the activity.
    continueVipView.setOnClickListener(null);
    continueVipView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    delAccountView.setOnClickListener(null);
    delAccountView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
