/*
 * Binds the view_sport_calendar_item layout, a LinearLayout root holding a CalendarView from the
 * com.haibin.calendarview library and a DinFontTextView. inflate creates the tree and calls bind,
 * which fetches both children by id and passes them with the root to the private constructor, and
 * getRoot exposes the root. bind throws if either child is missing.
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

public final class ViewSportCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView sportCalendarView;

  @NonNull
  public final DinFontTextView tvDate;

  /**
   * Private and unchecked: only bind calls it, after confirming that both views exist.
   */
  private ViewSportCalendarItemBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView sportCalendarView, @NonNull DinFontTextView tvDate) {
    this.rootView = rootView;
    this.sportCalendarView = sportCalendarView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not parent, is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_sport_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportCalendarItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The calendar is looked up first, so if both views are missing the message names
    // sport_calendarView.
    missingId: {
      id = R.id.sport_calendarView;
      CalendarView sportCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (sportCalendarView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      DinFontTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ViewSportCalendarItemBinding((LinearLayout) rootView, sportCalendarView, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
