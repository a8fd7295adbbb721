/*
 * Connects seven views of SetTargetActivity to its onClick method: the iv_reduce_ and iv_add_
 * views for steps, distance and calorie, plus btn_save. The constructor looks each one up under
 * the root view, stores it and attaches a debouncing listener that forwards the clicked view,
 * leaving the activity to branch on it. unbind() removes all seven listeners and clears the
 * fields, and it throws if called a second time.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortaro.coolring.R;

public class SetTargetActivity_ViewBinding implements Unbinder {
  private SetTargetActivity target;

  private View view2131296445;

  private View view2131296444;

  private View view2131296447;

  private View view2131296446;

  private View view2131296449;

  private View view2131296448;

  private View view2131296324;

  @UiThread
  public SetTargetActivity_ViewBinding(SetTargetActivity target) {
    // Uses the window's decor view as the root, so the content view must be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTargetActivity_ViewBinding(final SetTargetActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in order; the first missing id throws and leaves the later views unbound, with
    // no listeners set on them.
    view = Utils.findRequiredView(source, R.id.iv_reduce_steps, "method 'onClick'");
    view2131296445 = view;
    // A tap that follows too closely on one the debouncing listener has just handled is dropped,
    // so rapid presses on an add or reduce view do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_steps, "method 'onClick'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce_distance, "method 'onClick'");
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_distance, "method 'onClick'");
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce_calorie, "method 'onClick'");
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_calorie, "method 'onClick'");
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131296324 = view;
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
    // Checking target first makes a second unbind() fail with this message instead of a
    // NullPointerException on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    // Every listener is cleared, since each anonymous class holds the activity through the
    // captured constructor parameter.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
