/*
 * Binds the item_calendar layout to its RelativeLayout root and two DinFontTextView labels. bind
 * reuses the root as rlTopRoot and looks up only the two labels, so a failure can only name
 * tv_dateDay or tv_week_x.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTopRoot;

  @NonNull
  public final DinFontTextView tvDateDay;

  @NonNull
  public final DinFontTextView tvWeekX;

  /**
   * Private; the only caller is bind, which passes the same root object as both rootView and
   * rlTopRoot.
   */
  private ItemCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTopRoot, @NonNull DinFontTextView tvDateDay,
      @NonNull DinFontTextView tvWeekX) {
    this.rootView = rootView;
    this.rlTopRoot = rlTopRoot;
    this.tvDateDay = tvDateDay;
    this.tvWeekX = tvWeekX;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the view is added with addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    missingId: {
      // Runs before id is first assigned, which is allowed because every break below comes after
      // an assignment. A root that is not a RelativeLayout fails here with ClassCastException
      // before any lookup.
      RelativeLayout rlTopRoot = (RelativeLayout) rootView;

      id = R.id.tv_dateDay;
      DinFontTextView tvDateDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDay == null) {
        break missingId;
      }

      id = R.id.tv_week_x;
      DinFontTextView tvWeekX = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekX == null) {
        break missingId;
      }

      // Reached only when both labels were found.
      return new ItemCalendarBinding((RelativeLayout) rootView, rlTopRoot, tvDateDay, tvWeekX);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
