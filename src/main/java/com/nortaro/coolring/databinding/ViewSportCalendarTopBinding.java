/*
 * Binds the view_sport_calendar_top layout, whose LinearLayout root holds a single CalendarView.
 * inflate produces the tree and calls bind, which looks up the calendar by id and builds the
 * binding through the private constructor; getRoot returns the root.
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
import com.nortaro.coolring.R;

public final class ViewSportCalendarTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView sportCalendarView;

  private ViewSportCalendarTopBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView sportCalendarView) {
    this.rootView = rootView;
    this.sportCalendarView = sportCalendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportCalendarTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportCalendarTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sport_calendar_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportCalendarTopBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if takes the place of the labeled block used for several
    // views; a null lookup throws with the id's resource name.
    int id = R.id.sport_calendarView;
    CalendarView sportCalendarView = ViewBindings.findChildViewById(rootView, id);
    if (sportCalendarView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if the root is not a LinearLayout.
    return new ViewSportCalendarTopBinding((LinearLayout) rootView, sportCalendarView);
  }
}
