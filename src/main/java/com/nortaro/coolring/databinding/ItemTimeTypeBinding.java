/*
 * Binds the item_time_type layout, a LinearLayout root that holds a TabLayout and three text
 * views. inflate creates the tree and defers to bind. bind uses the root itself as llDateTime and
 * finds the other four views by ID. It returns a binding only when all four are present and
 * otherwise throws an exception naming the ID that was missing.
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

import com.google.android.material.tabs.TabLayout;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ItemTimeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final TabLayout tbLayout;

  @NonNull
  public final DinFontTextView tvDay;

  @NonNull
  public final DinFontTextView tvMonth;

  @NonNull
  public final DinFontTextView tvWeek;

  private ItemTimeTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDateTime,
      @NonNull TabLayout tbLayout, @NonNull DinFontTextView tvDay,
      @NonNull DinFontTextView tvMonth, @NonNull DinFontTextView tvWeek) {
    this.rootView = rootView;
    this.llDateTime = llDateTime;
    this.tbLayout = tbLayout;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_time_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly, so this field needs no lookup or null check; the cast runs
      // before any lookup and throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llDateTime = (LinearLayout) rootView;

      // Lookups go tbLayout, tv_day, tv_month, tv_week; the first one that returns null breaks out
      // with id still holding that view's ID.
      id = R.id.tbLayout;
      TabLayout tbLayout = ViewBindings.findChildViewById(rootView, id);
      if (tbLayout == null) {
        break missingId;
      }

      id = R.id.tv_day;
      DinFontTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      DinFontTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_week;
      DinFontTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new ItemTimeTypeBinding((LinearLayout) rootView, llDateTime, tbLayout, tvDay, tvMonth,
          tvWeek);
    }
    // id is assigned before every break, so it is the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
