/*
 * Binds the item_time_type_v2 layout, which has a LinearLayout root, a TabLayout and three text
 * views, to typed public fields. inflate builds the tree and calls bind. bind reuses the root as
 * llDateTime and resolves the other four views by ID in a fixed order. It throws on the first one
 * it cannot find, so a returned binding has every field set.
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

public final class ItemTimeTypeV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root, not from an ID lookup.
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

  private ItemTimeTypeV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDateTime,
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
  public static ItemTimeTypeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeTypeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only gives layout params; a true attachToParent
    // adds the root afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_time_type_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeTypeV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because this comes straight from the root, it has no null check; a root that is not a
      // LinearLayout throws ClassCastException here, before any ID is searched.
      LinearLayout llDateTime = (LinearLayout) rootView;

      // Lookups go tbLayout, tv_day, tv_month, tv_week; if both tv_day and tv_week are missing,
      // the break happens at tv_day, and that is the ID reported.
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

      return new ItemTimeTypeV2Binding((LinearLayout) rootView, llDateTime, tbLayout, tvDay,
          tvMonth, tvWeek);
    }
    // Every break comes after id is assigned, so this resolves the failing view's ID to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
