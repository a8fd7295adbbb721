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
 * Binds ten views into fields of the activity and routes clicks on rl_understanding_mc to its
 * onClick.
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
    // Throws if the view is missing or not of the requested type. The quoted field name appears in
    // that error.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    // Bound as a plain View, so no type check is applied to includeCalender.
    target.calenderView = Utils.findRequiredView(source, R.id.includeCalender, "field 'calenderView'");
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.sw_start_day, "field 'switchButton'", IosSwitchButton.class);
    target.tvPredictDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_predict_day_title, "field 'tvPredictDayTitle'", TextView.class);
    target.tvPredictDay = Utils.findRequiredViewAsType(source, R.id.tv_predict_day, "field 'tvPredictDay'", TextView.class);
    target.llPredictDay = Utils.findRequiredViewAsType(source, R.id.ll_period_day, "field 'llPredictDay'", LinearLayout.class);
    target.tvMcDay = Utils.findRequiredViewAsType(source, R.id.tv_mc_day, "field 'tvMcDay'", TextView.class);
    target.tvAvgDay = Utils.findRequiredViewAsType(source, R.id.tv_avg_day, "field 'tvAvgDay'", TextView.class);
    target.tvCollapsible = Utils.findRequiredViewAsType(source, R.id.tv_collapsible, "field 'tvCollapsible'", TextView.class);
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
    // Kept in a local because this.target is cleared before the activity's fields are nulled.
    MenstrualCycleCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the views after unbinding.
    target.llTitle = null;
    target.calendarView = null;
    target.calenderView = null;
    target.switchButton = null;
    target.tvPredictDayTitle = null;
    target.tvPredictDay = null;
    target.llPredictDay = null;
    target.tvMcDay = null;
    target.tvAvgDay = null;
    target.tvCollapsible = null;

    // The listener captures the activity, and detaching it drops that reference from the view.
    rlUnderstandingMc.setOnClickListener(null);
    rlUnderstandingMc = null;
  }
}
