/*
 * Hooks ten views of the login screen to LoginActivity.onClick: bt_login, tv_forgotPassword,
 * tv_new_user, the five iv_*_login icons and the two input close icons. The constructor finds each
 * view by id under a root view and stores it in a field. It then gives the view a debouncing
 * listener that passes the tapped view to onClick, so onClick must tell the views apart by id.
 * unbind runs once, after construction; it removes every listener and drops every reference.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortaro.coolring.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, where null means the binding has already been
   * released.
   */
  private LoginActivity target;

  /**
   * Each View field holds a looked-up view only so that unbind can reach it again to remove its
   * listener.
   */
  private View btLogin;

  private View tvForgotPassword;

  private View ivWxLogin;

  private View ivFbLogin;

  private View ivQqLogin;

  private View ivWbLogin;

  private View ivGoogleLogin;

  private View tvNewUser;

  private View ivInputEmailClose;

  private View ivInputPassClose;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the content view must already be set; otherwise
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting the id and "method 'onClick'" when
    // the view is absent, so a layout lacking any of the ten ids fails here at construction rather
    // than on a later tap.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    btLogin = view;
    // Butter Knife's debouncing listener drops a click that arrives before the re-enable step
    // queued by an earlier handled click has run on the main thread. It shares that state with
    // every other such listener, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures target, so while it stays attached the view keeps the
        // activity reachable.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgotPassword, "method 'onClick'");
    tvForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onClick'");
    ivWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fb_login, "method 'onClick'");
    ivFbLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onClick'");
    ivQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wb_login, "method 'onClick'");
    ivWbLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_google_login, "method 'onClick'");
    ivGoogleLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_user, "method 'onClick'");
    tvNewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input_email_close, "method 'onClick'");
    ivInputEmailClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input_pass_close, "method 'onClick'");
    ivInputPassClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled, because the listener holds the activity
    // and a late tap would otherwise reach an activity that has been released.
    btLogin.setOnClickListener(null);
    btLogin = null;
    tvForgotPassword.setOnClickListener(null);
    tvForgotPassword = null;
    ivWxLogin.setOnClickListener(null);
    ivWxLogin = null;
    ivFbLogin.setOnClickListener(null);
    ivFbLogin = null;
    ivQqLogin.setOnClickListener(null);
    ivQqLogin = null;
    ivWbLogin.setOnClickListener(null);
    ivWbLogin = null;
    ivGoogleLogin.setOnClickListener(null);
    ivGoogleLogin = null;
    tvNewUser.setOnClickListener(null);
    tvNewUser = null;
    ivInputEmailClose.setOnClickListener(null);
    ivInputEmailClose = null;
    ivInputPassClose.setOnClickListener(null);
    ivInputPassClose = null;
  }
}
