/*
 * Binds a sleep-calendar layout rooted in a LinearLayout: a CalendarView from the com.haibin
 * calendar library, a DinFontTextView, and two included layouts, each wrapped in its own nested
 * binding. Both inflate overloads end in bind, which looks up the four children in a fixed order,
 * binding each include as soon as its view is found. The first missing id ends the lookup with a
 * NullPointerException naming that resource, so a returned binding always has all four fields set.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ActivitySleepCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's CalendarView, so the view with this id in the layout must be that class
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CalendarView calendarView;

  /**
   * Nested binding over the included date-selector layout; callers reach its children through this
   * object rather than through fields here.
   */
  @NonNull
  public final LayoutDateSelectorBlackBinding includeCalender;

  @NonNull
  public final TitleViewBinding titleLayout;

  @NonNull
  public final DinFontTextView tvDate;

  private ActivitySleepCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull LayoutDateSelectorBlackBinding includeCalender,
      @NonNull TitleViewBinding titleLayout, @NonNull DinFontTextView tvDate) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.includeCalender = includeCalender;
    this.titleLayout = titleLayout;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; with attachToParent true, a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_sleep_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepCalendarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.includeCalender;
      View includeCalender = ViewBindings.findChildViewById(rootView, id);
      if (includeCalender == null) {
        break missingId;
      }
      // Bound immediately after its view is found, so an exception from this nested bind
      // propagates before titleLayout or tv_date are checked.
      LayoutDateSelectorBlackBinding binding_includeCalender = LayoutDateSelectorBlackBinding.bind(includeCalender);

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Two separate nested bindings are built in this method, each from the view found under its
      // own id.
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      // Looked up last, so it is reported only when the other three children are present.
      id = R.id.tv_date;
      DinFontTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all four children are found.
      return new ActivitySleepCalendarBinding((LinearLayout) rootView, calendarView,
          binding_includeCalender, binding_titleLayout, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
