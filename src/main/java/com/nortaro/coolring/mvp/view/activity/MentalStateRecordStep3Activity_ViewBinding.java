/*
 * Connects bt_next in MentalStateRecordStep3Activity to its onClick. The constructor finds the
 * required view, keeps it in a field and attaches a debouncing listener that passes the tapped
 * view along. unbind releases both once: it detaches the listener and clears the fields, and it
 * throws if called again.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortaro.coolring.R;

public class MentalStateRecordStep3Activity_ViewBinding implements Unbinder {
  private MentalStateRecordStep3Activity target;

  private View btNext;

  @UiThread
  public MentalStateRecordStep3Activity_ViewBinding(MentalStateRecordStep3Activity target) {
    // The decor view is used as the search root, so the content view must exist before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentalStateRecordStep3Activity_ViewBinding(final MentalStateRecordStep3Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
    btNext = view;
    // Repeat taps that arrive before the debounce flag is reset are dropped.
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

    btNext.setOnClickListener(null);
    btNext = null;
  }
}
