/*
 * Wraps one inflated item_sleep_date layout, keeping its root RelativeLayout and three child views
 * in final fields so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor. bind can also wrap a view tree
 * inflated elsewhere. bind finds the children in a fixed order and throws on the first missing
 * one, so a returned binding has every field set.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ItemSleepDateBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final RelativeLayout llNapDurationView;

  @NonNull
  public final DinFontTextView tvDate;

  private ItemSleepDateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivScale,
      @NonNull RelativeLayout llNapDurationView, @NonNull DinFontTextView tvDate) {
    this.rootView = rootView;
    this.ivScale = ivScale;
    this.llNapDurationView = llNapDurationView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params. Attaching is done
    // by the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sleep_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepDateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_scale;
      ImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.ll_nap_duration_view;
      RelativeLayout llNapDurationView = ViewBindings.findChildViewById(rootView, id);
      if (llNapDurationView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      DinFontTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast expects the layout's top element to
      // be a RelativeLayout and throws ClassCastException otherwise.
      return new ItemSleepDateBinding((RelativeLayout) rootView, ivScale, llNapDurationView,
          tvDate);
    }
    // If iv_scale is present but ll_nap_duration_view is absent, the break leaves id at
    // R.id.ll_nap_duration_view and tv_date is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
