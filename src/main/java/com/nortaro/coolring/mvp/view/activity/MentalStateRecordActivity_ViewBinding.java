/*
 * Connects bt_next in MentalStateRecordActivity to its onClick with a debouncing listener, so a
 * quick double tap produces one call. The view lookup throws if bt_next is missing. unbind removes
 * the listener and clears both references, and throws if it is called again.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortaro.coolring.R;

public class MentalStateRecordActivity_ViewBinding implements Unbinder {
  private MentalStateRecordActivity target;

  private View btNext;

  @UiThread
  public MentalStateRecordActivity_ViewBinding(MentalStateRecordActivity target) {
    // Looks views up from the window's decor view, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentalStateRecordActivity_ViewBinding(final MentalStateRecordActivity target,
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

    // Without this removal, the listener would keep the released activity reachable through the
    // view.
    btNext.setOnClickListener(null);
    btNext = null;
  }
}
