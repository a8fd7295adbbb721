/*
 * Inflates the screen display settings layout and binds each required child view to a public final
 * field, so callers reach views without their own lookups. Both inflate overloads funnel into
 * bind, which looks views up in a fixed order and builds the binding only once every one is found.
 * The included title layout is wrapped in its own nested binding rather than kept as a plain view.
 * If any view is absent, bind throws, naming the first missing id.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.IosSwitchButton;

/**
 * View binding for the activity_screen_diaplay_set layout.
 */
public final class ActivityScreenDiaplaySetBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayout; getRoot hands this back so the caller can set it as
   * the content view or add it elsewhere.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSubTitle;

  @NonNull
  public final ImageView ivEndRight;

  @NonNull
  public final ImageView ivHigh;

  @NonNull
  public final ImageView ivLow;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivStartRight;

  @NonNull
  public final LinearLayout llBrightnessHigh;

  @NonNull
  public final LinearLayout llBrightnessLevel;

  @NonNull
  public final LinearLayout llBrightnessLow;

  @NonNull
  public final LinearLayout llBrightnessMiddle;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final IosSwitchButton swNightMode;

  /**
   * Nested binding for the included title view, built by TitleViewBinding.bind rather than held as
   * a View.
   */
  @NonNull
  public final TitleViewBinding titleLayout;

  @NonNull
  public final TextView tvEndValue;

  @NonNull
  public final TextView tvStartValue;

  /**
   * Private so that only bind creates instances, and bind calls it only after every lookup has
   * succeeded, which keeps each field non-null.
   */
  private ActivityScreenDiaplaySetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSubTitle, @NonNull ImageView ivEndRight, @NonNull ImageView ivHigh,
      @NonNull ImageView ivLow, @NonNull ImageView ivMiddle, @NonNull ImageView ivStartRight,
      @NonNull LinearLayout llBrightnessHigh, @NonNull LinearLayout llBrightnessLevel,
      @NonNull LinearLayout llBrightnessLow, @NonNull LinearLayout llBrightnessMiddle,
      @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlStartTime,
      @NonNull IosSwitchButton swNightMode, @NonNull TitleViewBinding titleLayout,
      @NonNull TextView tvEndValue, @NonNull TextView tvStartValue) {
    this.rootView = rootView;
    this.itemSubTitle = itemSubTitle;
    this.ivEndRight = ivEndRight;
    this.ivHigh = ivHigh;
    this.ivLow = ivLow;
    this.ivMiddle = ivMiddle;
    this.ivStartRight = ivStartRight;
    this.llBrightnessHigh = llBrightnessHigh;
    this.llBrightnessLevel = llBrightnessLevel;
    this.llBrightnessLow = llBrightnessLow;
    this.llBrightnessMiddle = llBrightnessMiddle;
    this.rlEndTime = rlEndTime;
    this.rlStartTime = rlStartTime;
    this.swNightMode = swNightMode;
    this.titleLayout = titleLayout;
    this.tvEndValue = tvEndValue;
    this.tvStartValue = tvStartValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenDiaplaySetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must add it somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenDiaplaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because inflating with attach true would return the
    // parent rather than the layout's own root, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.activity_screen_diaplay_set, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenDiaplaySetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block ends only by a break or by the return at its end, so the code after it
    // runs only when a lookup fails.
    missingId: {
      id = R.id.item_subTitle;
      // Searches the views below rootView for this id and yields null when none matches.
      TextView itemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubTitle == null) {
        break missingId;
      }

      id = R.id.iv_end_right;
      ImageView ivEndRight = ViewBindings.findChildViewById(rootView, id);
      if (ivEndRight == null) {
        break missingId;
      }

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

      id = R.id.iv_start_right;
      ImageView ivStartRight = ViewBindings.findChildViewById(rootView, id);
      if (ivStartRight == null) {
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

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.sw_night_mode;
      IosSwitchButton swNightMode = ViewBindings.findChildViewById(rootView, id);
      if (swNightMode == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Looked up as a plain View since it is an included layout; it is wrapped before the
      // remaining lookups run.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      id = R.id.tv_end_value;
      TextView tvEndValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValue == null) {
        break missingId;
      }

      id = R.id.tv_start_value;
      TextView tvStartValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityScreenDiaplaySetBinding((LinearLayout) rootView, itemSubTitle, ivEndRight,
          ivHigh, ivLow, ivMiddle, ivStartRight, llBrightnessHigh, llBrightnessLevel,
          llBrightnessLow, llBrightnessMiddle, rlEndTime, rlStartTime, swNightMode,
          binding_titleLayout, tvEndValue, tvStartValue);
    }
    // Each id is assigned before its lookup, so id still holds the one that failed; for example, a
    // layout without tv_end_value produces a message naming R.id.tv_end_value by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
