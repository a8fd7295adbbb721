/*
 * Connects bt_next in MentalStateRecordStep2Activity to its onClick. The constructor requires the
 * view, stores it, and attaches a listener that forwards only debounced taps. unbind must be
 * called once; it removes the listener and nulls target and the view, and a second call throws.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortaro.coolring.R;

public class MentalStateRecordStep2Activity_ViewBinding implements Unbinder {
  private MentalStateRecordStep2Activity target;

  private View btNext;

  @UiThread
  public MentalStateRecordStep2Activity_ViewBinding(MentalStateRecordStep2Activity target) {
    // Searches from the decor view, so lookups succeed only once the content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentalStateRecordStep2Activity_ViewBinding(final MentalStateRecordStep2Activity target,
      View source) {
    this.target = target;

    View view;
    // Construction fails with an IllegalStateException if the layout has no bt_next.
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

    btNext.setOnClickListener(null);
    btNext = null;
  }
}
