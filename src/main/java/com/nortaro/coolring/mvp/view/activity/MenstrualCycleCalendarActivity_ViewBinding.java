package com.nortaro.coolring.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.IosSwitchButton;

/**
 * Routes clicks on rl_understanding_mc to the activity's onClick. The activity reaches its views
 * through its ViewBinding, so no view fields are bound here.
 */
public class MenstrualCycleCalendarActivity_ViewBinding implements Unbinder {
  private MenstrualCycleCalendarActivity target;

  private View rlUnderstandingMc;

  @UiThread
  public MenstrualCycleCalendarActivity_ViewBinding(MenstrualCycleCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenstrualCycleCalendarActivity_ViewBinding(final MenstrualCycleCalendarActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing. The quoted method name appears in that error.
    view = Utils.findRequiredView(source, R.id.rl_understanding_mc, "method 'onClick'");
    rlUnderstandingMc = view;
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
    MenstrualCycleCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener captures the activity, and detaching it drops that reference from the view.
    rlUnderstandingMc.setOnClickListener(null);
    rlUnderstandingMc = null;
  }
}
