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
 * SleepCalendarActivity reaches its views through its ViewBinding, so no view fields are filled
 * here and unbind() only clears the target. No listeners are registered here.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws.
    SleepCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
