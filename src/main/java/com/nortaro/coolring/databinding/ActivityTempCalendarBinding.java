/*
 * Ties the activity_temp_calendar layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind looks up the calendar, the date text and two included sub-layouts by ID,
 * and wraps each sub-layout in its own binding's bind. A missing view makes bind throw rather than
 * return a partial object, so every field of a returned instance is set.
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

public final class ActivityTempCalendarBinding implements ViewBinding {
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

  @NonNull
  public static ActivityTempCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters. The next
    // step calls addView on parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_temp_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityTempCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull LayoutDateSelectorBlackBinding includeCalender,
      @NonNull TitleViewBinding titleLayout, @NonNull DinFontTextView tvDate) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.includeCalender = includeCalender;
    this.titleLayout = titleLayout;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ActivityTempCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the first required view found
    // missing, in the order calendarView, includeCalender, titleLayout, tv_date.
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
      LayoutDateSelectorBlackBinding binding_includeCalender = LayoutDateSelectorBlackBinding.bind(includeCalender);

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      id = R.id.tv_date;
      DinFontTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a LinearLayout or this line throws
      // ClassCastException.
      return new ActivityTempCalendarBinding((LinearLayout) rootView, calendarView,
          binding_includeCalender, binding_titleLayout, tvDate);
    }
    // For example, with tv_date absent, id still holds R.id.tv_date and the message ends in its
    // resource name, id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
