/*
 * Connects the bt_email_login, bt_wx_login, bt_facebook_login and ll_to_register views of
 * RegisterLoginActivity to its single onClick method. The constructor finds each view under a root
 * view, keeps it in a field and attaches a debouncing listener that passes the clicked view on.
 * unbind() detaches those listeners, drops every reference and works only once.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortaro.coolring.R;

public class RegisterLoginActivity_ViewBinding implements Unbinder {
  private RegisterLoginActivity target;

  private View view2131296381;

  private View view2131296394;

  private View view2131296393;

  private View view2131296542;

  @UiThread
  public RegisterLoginActivity_ViewBinding(RegisterLoginActivity target) {
    // The window's decor view serves as the root, so setContentView must already have run or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterLoginActivity_ViewBinding(final RegisterLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, so a missing view fails
    // at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.bt_email_login, "method 'onClick'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four views share this handler, so onClick receives the clicked view and has to
        // branch on it.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_wx_login, "method 'onClick'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_facebook_login, "method 'onClick'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_register, "method 'onClick'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
  }
}
