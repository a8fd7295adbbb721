/*
 * Binds the sport week bar layout, which exposes no children by id, so the binding holds only a
 * root view. inflate adds the layout's content straight into the given parent and then binds
 * parent itself as the root.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nortaro.coolring.R;

public final class SportWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SportWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SportWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check gives a named failure
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sport_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static SportWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SportWeekBarBinding(rootView);
  }
}
