/*
 * Wraps the sport week bar dialog layout and exposes only its root. inflate inflates the layout
 * into parent, which the two-argument LayoutInflater.inflate attaches to, and bind then stores
 * parent as the root.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nortaro.coolring.R;

public final class SportWeekBarDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SportWeekBarDialogBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SportWeekBarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sport_week_bar_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static SportWeekBarDialogBinding bind(@NonNull View rootView) {
    // bind only checks for null and keeps the view; it looks up no children, so any view is
    // accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SportWeekBarDialogBinding(rootView);
  }
}
