/*
 * Binds the single PlanPickerView of the bottom_height layout, found by id npv_select_single, to a
 * field beside its LinearLayout root; inflate builds the tree and bind checks the lookup before
 * constructing.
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

import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.coolring.R;

public final class BottomHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlanPickerView npvSelectSingle;

  private BottomHeightBinding(@NonNull LinearLayout rootView,
      @NonNull PlanPickerView npvSelectSingle) {
    this.rootView = rootView;
    this.npvSelectSingle = npvSelectSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root; parent, if any, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.bottom_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomHeightBinding bind(@NonNull View rootView) {
    // With one view to check, a plain if replaces the labeled block used for several lookups.
    int id = R.id.npv_select_single;
    PlanPickerView npvSelectSingle = ViewBindings.findChildViewById(rootView, id);
    if (npvSelectSingle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException after the picker was
    // found.
    return new BottomHeightBinding((LinearLayout) rootView, npvSelectSingle);
  }
}
