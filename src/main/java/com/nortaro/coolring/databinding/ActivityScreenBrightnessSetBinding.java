/*
 * Binds the activity_screen_brightness_set layout: three ImageViews, five LinearLayouts and an
 * included title, the last held as a TitleViewBinding named titleLayout. The inflate overloads
 * build the tree and pass its root to bind. bind checks the nine ids in order and only then calls
 * the private constructor, so a finished binding has every field set. A missing id stops binding
 * with a NullPointerException naming that id.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.coolring.R;

public final class ActivityScreenBrightnessSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHigh;

  @NonNull
  public final ImageView ivLow;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final LinearLayout llBrightnessHigh;

  @NonNull
  public final LinearLayout llBrightnessLevel;

  @NonNull
  public final LinearLayout llBrightnessLow;

  @NonNull
  public final LinearLayout llBrightnessMiddle;

  @NonNull
  public final LinearLayout llScreenBrightness;

  /**
   * Nested binding for the included title; the title's views are reached through it rather than
   * through this class.
   */
  @NonNull
  public final TitleViewBinding titleLayout;

  /**
   * Only bind calls this, after all nine lookups have passed, so no argument reaching it is null.
   */
  private ActivityScreenBrightnessSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHigh, @NonNull ImageView ivLow, @NonNull ImageView ivMiddle,
      @NonNull LinearLayout llBrightnessHigh, @NonNull LinearLayout llBrightnessLevel,
      @NonNull LinearLayout llBrightnessLow, @NonNull LinearLayout llBrightnessMiddle,
      @NonNull LinearLayout llScreenBrightness, @NonNull TitleViewBinding titleLayout) {
    this.rootView = rootView;
    this.ivHigh = ivHigh;
    this.ivLow = ivLow;
    this.ivMiddle = ivMiddle;
    this.llBrightnessHigh = llBrightnessHigh;
    this.llBrightnessLevel = llBrightnessLevel;
    this.llBrightnessLow = llBrightnessLow;
    this.llBrightnessMiddle = llBrightnessMiddle;
    this.llScreenBrightness = llScreenBrightness;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenBrightnessSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenBrightnessSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching later lets the inflater derive LayoutParams from parent while
    // the add itself happens below.
    View root = inflater.inflate(R.layout.activity_screen_brightness_set, parent, false);
    // parent must be non-null when attachToParent is true; addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenBrightnessSetBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block to the error code; only a pass through all
    // nine checks reaches the return inside.
    missingId: {
      id = R.id.iv_high;
      ImageView ivHigh = ViewBindings.findChildViewById(rootView, id);
      if (ivHigh == null) {
        break missingId;
      }

      id = R.id.iv_low;
      ImageView ivLow = ViewBindings.findChildViewById(rootView, id);
      if (ivLow == null) {
        break missingId;
      }

      id = R.id.iv_middle;
      ImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.ll_brightness_high;
      LinearLayout llBrightnessHigh = ViewBindings.findChildViewById(rootView, id);
      if (llBrightnessHigh == null) {
        break missingId;
      }

      id = R.id.ll_brightness_level;
      LinearLayout llBrightnessLevel = ViewBindings.findChildViewById(rootView, id);
      if (llBrightnessLevel == null) {
        break missingId;
      }

      id = R.id.ll_brightness_low;
      LinearLayout llBrightnessLow = ViewBindings.findChildViewById(rootView, id);
      if (llBrightnessLow == null) {
        break missingId;
      }

      id = R.id.ll_brightness_middle;
      LinearLayout llBrightnessMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llBrightnessMiddle == null) {
        break missingId;
      }

      id = R.id.ll_screen_brightness;
      LinearLayout llScreenBrightness = ViewBindings.findChildViewById(rootView, id);
      if (llScreenBrightness == null) {
        break missingId;
      }

      // Last lookup; a missing include is reported under titleLayout's id before
      // TitleViewBinding.bind is reached.
      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      // Casting rootView assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityScreenBrightnessSetBinding((LinearLayout) rootView, ivHigh, ivLow,
          ivMiddle, llBrightnessHigh, llBrightnessLevel, llBrightnessLow, llBrightnessMiddle,
          llScreenBrightness, binding_titleLayout);
    }
    // Worked case: if ll_brightness_low is the only absent view, the first five lookups pass and
    // the sixth breaks out with id set to R.id.ll_brightness_low. The message then ends with that
    // id's resource name, and the remaining three lookups are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
