package com.nortaro.coolring.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.widget.CalenderSelectorBlackView;
import com.nortaro.coolring.R;

/**
 * Fills four view fields of SleepCalendarActivity and clears them in unbind(). No listeners are
 * registered here.
 */
public class SleepCalendarActivity_ViewBinding implements Unbinder {
  private SleepCalendarActivity target;

  @UiThread
  public SleepCalendarActivity_ViewBinding(SleepCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepCalendarActivity_ViewBinding(SleepCalendarActivity target, View source) {
    this.target = target;

    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Each cast is checked. A view with this id that is not a CalendarView, or not a
    // CalenderSelectorBlackView below, makes the lookup throw.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calenderSelectorView = Utils.findRequiredViewAsType(source, R.id.csv_calender, "field 'calenderSelectorView'", CalenderSelectorBlackView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy still reaches the activity's fields after this.target is nulled. A second
    // call throws.
    SleepCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.tvDate = null;
    target.calendarView = null;
    target.calenderSelectorView = null;
  }
}
