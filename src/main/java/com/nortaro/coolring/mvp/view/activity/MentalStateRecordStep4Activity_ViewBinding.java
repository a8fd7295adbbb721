/*
 * Connects bt_next in MentalStateRecordStep4Activity to its onClick through a listener that drops
 * rapid repeat taps. The constructor throws when the view is missing. unbind, called once after
 * construction, removes the listener and clears target and the view; any later call throws
 * IllegalStateException.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortaro.coolring.R;

public class MentalStateRecordStep4Activity_ViewBinding implements Unbinder {
  private MentalStateRecordStep4Activity target;

  private View btNext;

  @UiThread
  public MentalStateRecordStep4Activity_ViewBinding(MentalStateRecordStep4Activity target) {
    // Uses the window's decor view as the root, so setContentView must have already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentalStateRecordStep4Activity_ViewBinding(final MentalStateRecordStep4Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
    btNext = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching here stops the captured target from outliving the binding.
    btNext.setOnClickListener(null);
    btNext = null;
  }
}
