/*
 * Binds the activity_sports_calendar layout: a CalendarView, a date text view and two included
 * layouts, each wrapped in its own nested binding. bind looks the views up in order, builds a
 * nested binding as soon as each include's root is found, and throws naming the first id it cannot
 * find.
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

public final class ActivitySportsCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LayoutDateSelectorBlackBinding includeCalender;

  @NonNull
  public final TitleViewBinding titleLayout;

  @NonNull
  public final DinFontTextView tvDate;

  private ActivitySportsCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView,
      @NonNull LayoutDateSelectorBlackBinding includeCalender,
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
  public static ActivitySportsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned; attachment, if requested, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sports_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportsCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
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
      // The include's root is handed to LayoutDateSelectorBlackBinding.bind right away, so that
      // binding exists before titleLayout and tv_date are checked; if a later view is missing, it
      // is dropped when the exception is thrown.
      LayoutDateSelectorBlackBinding binding_includeCalender = LayoutDateSelectorBlackBinding.bind(includeCalender);

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Built the same way as the date selector binding, from the root of the included title
      // layout.
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      id = R.id.tv_date;
      DinFontTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only once all four ids have resolved; the root must be a LinearLayout for the
      // cast.
      return new ActivitySportsCalendarBinding((LinearLayout) rootView, calendarView,
          binding_includeCalender, binding_titleLayout, tvDate);
    }
    // id holds the last id tried before the break, for example R.id.titleLayout when the calendar
    // and the date selector were found but the title include was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
