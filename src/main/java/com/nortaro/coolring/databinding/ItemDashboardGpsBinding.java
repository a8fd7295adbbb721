/*
 * Binds the item_dashboard_gps layout, whose root is a RelativeLayout, to three DinFontTextView
 * fields. Callers get an instance through inflate or bind. bind looks up the three fields in order
 * and throws, naming the first absent one.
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

/**
 * <b>
 * DASHBOARD item layout
 * </b>
 */
public final class ItemDashboardGpsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, so callers can use it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DinFontTextView tvItemType;

  @NonNull
  public final DinFontTextView tvItemValue;

  @NonNull
  public final DinFontTextView tvItemValueUnit;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private ItemDashboardGpsBinding(@NonNull RelativeLayout rootView,
      @NonNull DinFontTextView tvItemType, @NonNull DinFontTextView tvItemValue,
      @NonNull DinFontTextView tvItemValueUnit) {
    this.rootView = rootView;
    this.tvItemType = tvItemType;
    this.tvItemValue = tvItemValue;
    this.tvItemValueUnit = tvItemValueUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build fitting layout params, and attaching happens
   * separately through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemDashboardGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tv_item_type and tv_item_value are found but tv_item_value_unit is not, id ends as
   * R.id.tv_item_value_unit, and that name appears in the exception. A root that is not a
   * RelativeLayout fails the cast only after all three lookups succeed.
   */
  @NonNull
  public static ItemDashboardGpsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.tv_item_type;
      DinFontTextView tvItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemType == null) {
        break missingId;
      }

      id = R.id.tv_item_value;
      DinFontTextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue == null) {
        break missingId;
      }

      id = R.id.tv_item_value_unit;
      DinFontTextView tvItemValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValueUnit == null) {
        break missingId;
      }

      return new ItemDashboardGpsBinding((RelativeLayout) rootView, tvItemType, tvItemValue,
          tvItemValueUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
