/*
 * Holds the root of the second sport week bar dialog layout, which exposes no children by id.
 * inflate attaches the layout content to parent through the two-argument inflate and returns a
 * binding whose root is parent, not a newly created view.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nortaro.coolring.R;

public final class SportWeekBarDialog2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SportWeekBarDialog2Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SportWeekBarDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sport_week_bar_dialog2, parent);
    // With a non-null parent, the two-argument inflate attaches the content and returns parent, so
    // binding parent matches what the inflater returned.
    return bind(parent);
  }

  @NonNull
  public static SportWeekBarDialog2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SportWeekBarDialog2Binding(rootView);
  }
}
