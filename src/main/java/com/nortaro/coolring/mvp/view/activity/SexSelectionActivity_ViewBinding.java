/*
 * Connects the bt_nextStep view of SexSelectionActivity to its onClick method through a debouncing
 * listener and detaches it in unbind(), which may be called only once.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortaro.coolring.R;

public class SexSelectionActivity_ViewBinding implements Unbinder {
  private SexSelectionActivity target;

  private View view2131296417;

  @UiThread
  public SexSelectionActivity_ViewBinding(SexSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexSelectionActivity_ViewBinding(final SexSelectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if bt_nextStep is missing from the root.
    view = Utils.findRequiredView(source, R.id.bt_nextStep, "method 'onClick'");
    view2131296417 = view;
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
    // A null target marks bindings that were already released; the check guards against touching
    // the cleared field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
