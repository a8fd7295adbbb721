/*
 * Hooks tv_record in MentalStateActivity's layout to its onClick through a debouncing listener.
 * The constructor throws if the view is missing, and unbind, called exactly once, detaches the
 * listener and drops the references so the activity is no longer held.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortaro.coolring.R;

public class MentalStateActivity_ViewBinding implements Unbinder {
  private MentalStateActivity target;

  private View tvRecord;

  @UiThread
  public MentalStateActivity_ViewBinding(MentalStateActivity target) {
    // The decor view serves as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentalStateActivity_ViewBinding(final MentalStateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
    tvRecord = view;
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
    // Nulling target makes any further unbind call throw.
    target = null;

    tvRecord.setOnClickListener(null);
    tvRecord = null;
  }
}
