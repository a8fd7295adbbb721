/*
 * Holds a PlanPickerView and two DinFontTextView children of the bottom_target layout under a
 * LinearLayout root. It uses the same ids and field types as BottomDialogBinding but inflates its
 * own layout. inflate builds the tree and bind resolves npv_select_single, tv_title and tv_unit in
 * order before constructing.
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
import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.coolring.R;

public final class BottomTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlanPickerView npvSelectSingle;

  @NonNull
  public final DinFontTextView tvTitle;

  @NonNull
  public final DinFontTextView tvUnit;

  private BottomTargetBinding(@NonNull LinearLayout rootView,
      @NonNull PlanPickerView npvSelectSingle, @NonNull DinFontTextView tvTitle,
      @NonNull DinFontTextView tvUnit) {
    this.rootView = rootView;
    this.npvSelectSingle = npvSelectSingle;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root even when attaching; with a non-null parent it
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.bottom_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTargetBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the first missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the throw, with id still holding that view's id.
    missingId: {
      id = R.id.npv_select_single;
      PlanPickerView npvSelectSingle = ViewBindings.findChildViewById(rootView, id);
      if (npvSelectSingle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DinFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      DinFontTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Non-null fields are guaranteed here; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new BottomTargetBinding((LinearLayout) rootView, npvSelectSingle, tvTitle, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if npv_select_single is absent, the other two are never looked up and the message
    // names the id ending in id/npv_select_single.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
