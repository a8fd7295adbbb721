/*
 * Connects five views of SMGameVipActivity to its onClick method: bt_activate_renew and the
 * ll_month_card, ll_quarter_card, ll_year_card and ll_permanent_card views. The constructor looks
 * each one up under the root view, stores it and attaches a debouncing listener that forwards the
 * clicked view, so the activity has to branch on the view it receives. unbind() reverses this for
 * all five in the same order and fails if called again.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortaro.coolring.R;

public class SMGameVipActivity_ViewBinding implements Unbinder {
  private SMGameVipActivity target;

  private View view2131296385;

  private View view2131296719;

  private View view2131296723;

  private View view2131296718;

  private View view2131296717;

  @UiThread
  public SMGameVipActivity_ViewBinding(SMGameVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMGameVipActivity_ViewBinding(final SMGameVipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_activate_renew, "method 'onClick'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter captured by the anonymous class, not the
        // field, so nulling the field in unbind() does not cut this path; removing the listener
        // does.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month_card, "method 'onClick'");
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quarter_card, "method 'onClick'");
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year_card, "method 'onClick'");
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_permanent_card, "method 'onClick'");
    view2131296717 = view;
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

    // Removing each listener also drops the anonymous class's reference to the activity, which the
    // views would otherwise keep alive.
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
  }
}
