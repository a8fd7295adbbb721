/*
 * Binds the view_sport_test_interface_item layout, a LinearLayout root with two DinFontTextViews
 * found by tv_content and tv_content_unit. inflate builds the tree and calls bind; bind finds both
 * views, the private constructor stores them with the root, and getRoot returns it. If a view is
 * missing, bind throws rather than returning.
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

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ViewSportTestInterfaceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DinFontTextView tvContent;

  @NonNull
  public final DinFontTextView tvContentUnit;

  /**
   * Only bind calls this, so both fields are set to views that were found.
   */
  private ViewSportTestInterfaceItemBinding(@NonNull LinearLayout rootView,
      @NonNull DinFontTextView tvContent, @NonNull DinFontTextView tvContentUnit) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContentUnit = tvContentUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportTestInterfaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportTestInterfaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attachToParent true then adds it by
    // hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_sport_test_interface_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportTestInterfaceItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_content;
      DinFontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_unit;
      DinFontTextView tvContentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvContentUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ViewSportTestInterfaceItemBinding((LinearLayout) rootView, tvContent,
          tvContentUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
