/*
 * Binds the item_month_day layout, a RelativeLayout with two plain View children and a
 * DinFontTextView, to typed fields. The inflate overloads inflate the layout and delegate to bind.
 * bind looks up all three children by id and throws a NullPointerException naming the first one
 * missing, so only a complete set reaches the private constructor.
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

public final class ItemMonthDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final View line;

  @NonNull
  public final DinFontTextView tvMonth;

  private ItemMonthDayBinding(@NonNull RelativeLayout rootView, @NonNull View emptyView,
      @NonNull View line, @NonNull DinFontTextView tvMonth) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.line = line;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, which keeps the inflated root as
    // the value passed to bind.
    View root = inflater.inflate(R.layout.item_month_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run empty_view, line, tv_month; if line is missing, for instance, tv_month is never
    // looked up and the error names line.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_month;
      DinFontTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and the cast throws if it is another type.
      return new ItemMonthDayBinding((RelativeLayout) rootView, emptyView, line, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
