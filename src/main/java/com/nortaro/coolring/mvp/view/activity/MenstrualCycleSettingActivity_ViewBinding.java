/*
 * Hooks continued_data_view, avg_data_view and tv_all_on in MenstrualCycleSettingActivity's layout
 * to its onClick. The constructor finds each required view under the root, keeps it in a field and
 * attaches a debouncing listener that forwards the tapped view. unbind reverses this once: it
 * detaches the three listeners and clears every reference.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortaro.coolring.R;

public class MenstrualCycleSettingActivity_ViewBinding implements Unbinder {
  private MenstrualCycleSettingActivity target;

  private View continuedDataView;

  private View avgDataView;

  private View tvAllOn;

  @UiThread
  public MenstrualCycleSettingActivity_ViewBinding(MenstrualCycleSettingActivity target) {
    // Uses the decor view as the search root, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenstrualCycleSettingActivity_ViewBinding(final MenstrualCycleSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, naming the id and the quoted onClick binding, so the layout
    // must contain all three views.
    view = Utils.findRequiredView(source, R.id.continued_data_view, "method 'onClick'");
    continuedDataView = view;
    // Repeated taps landing before the shared debounce flag is re-enabled are ignored. Accepted
    // taps reach onClick with the view itself, so the handler branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.avg_data_view, "method 'onClick'");
    avgDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_on, "method 'onClick'");
    tvAllOn = view;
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
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener breaks the view-to-activity link that the anonymous class creates by
    // capturing target.
    continuedDataView.setOnClickListener(null);
    continuedDataView = null;
    avgDataView.setOnClickListener(null);
    avgDataView = null;
    tvAllOn.setOnClickListener(null);
    tvAllOn = null;
  }
}
