/*
 * Hooks start_data_view, continued_data_view, avg_data_view and bt_start to
 * MenstrualCycleStartActivity.onClick. The constructor resolves each view under a root, stores it
 * and installs a debouncing listener that forwards the tapped view. Since all four views share one
 * handler, onClick must switch on the view id. unbind must follow construction exactly once; it
 * detaches the four listeners and nulls the fields.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortaro.coolring.R;

public class MenstrualCycleStartActivity_ViewBinding implements Unbinder {
  private MenstrualCycleStartActivity target;

  private View startDataView;

  private View continuedDataView;

  private View avgDataView;

  private View btStart;

  @UiThread
  public MenstrualCycleStartActivity_ViewBinding(MenstrualCycleStartActivity target) {
    // Searches the whole window through its decor view, which finds the views only after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenstrualCycleStartActivity_ViewBinding(final MenstrualCycleStartActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when start_data_view is absent, so a layout that lacks any of these
    // four ids fails at construction.
    view = Utils.findRequiredView(source, R.id.start_data_view, "method 'onClick'");
    startDataView = view;
    // The debouncing wrapper ignores a tap that comes before the main thread re-enables clicks
    // after a previous one, so bt_start cannot launch its action twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.continued_data_view, "method 'onClick'");
    continuedDataView = view;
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
    view = Utils.findRequiredView(source, R.id.bt_start, "method 'onClick'");
    btStart = view;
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
    // The null check makes a second unbind throw IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing listeners first means no tap can reach the activity after release; nulling the
    // fields then lets the views be collected.
    startDataView.setOnClickListener(null);
    startDataView = null;
    continuedDataView.setOnClickListener(null);
    continuedDataView = null;
    avgDataView.setOnClickListener(null);
    avgDataView = null;
    btStart.setOnClickListener(null);
    btStart = null;
  }
}
