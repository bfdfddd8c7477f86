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

  private View view2131231710;

  private View view2131231097;

  private View view2131231259;

  private View view2131231215;

  private View view2131231681;

  private View view2131230790;

  public LoginMiddleActivity_ViewBinding(LoginMiddleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginMiddleActivity_ViewBinding(final LoginMiddleActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wechat, "method 'onClick'");
    view2131231710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    view2131231259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privateRule, "method 'onClick'");
    view2131231215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userRule, "method 'onClick'");
    view2131231681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreeLayout, "method 'onClick'");
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginMiddleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.agree = null;

    view2131231710.setOnClickListener(null);
    view2131231710 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131231259.setOnClickListener(null);
    view2131231259 = null;
    view2131231215.setOnClickListener(null);
    view2131231215 = null;
    view2131231681.setOnClickListener(null);
    view2131231681 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
  }
}
