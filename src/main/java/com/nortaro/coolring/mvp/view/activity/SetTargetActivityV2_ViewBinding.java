/*
 * Connects the cv_step, cv_distance and cv_consumption views of SetTargetActivityV2 to its single
 * onClick method. Each view is looked up under the root view, kept in a field and given a
 * debouncing listener that hands over the clicked view, so the activity picks its branch from the
 * view itself. unbind() undoes all three and fails on a repeated call.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortaro.coolring.R;

public class SetTargetActivityV2_ViewBinding implements Unbinder {
  private SetTargetActivityV2 target;

  private View view2131296397;

  private View view2131296398;

  private View view2131296396;

  @UiThread
  public SetTargetActivityV2_ViewBinding(SetTargetActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTargetActivityV2_ViewBinding(final SetTargetActivityV2 target, View source) {
    this.target = target;

    View view;
    // If the root lacks cv_step, findRequiredView throws IllegalStateException before any listener
    // is set.
    view = Utils.findRequiredView(source, R.id.cv_step, "method 'onClick'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_distance, "method 'onClick'");
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_consumption, "method 'onClick'");
    view2131296396 = view;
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
    // target doubles as the bound flag: while it is non-null, the listeners are still attached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
  }
}
