/*
 * Binds the automatic heart-monitoring screen: inflate builds activity_automaticheartmonitoring
 * and passes its root to bind. bind fetches two text labels, an arrow image, the time-interval
 * row, an IosSwitchButton and the included title, and stores them in final fields. The lookups run
 * one after another, and the first one that finds nothing ends bind with a NullPointerException
 * naming that id, so a returned binding has every field set.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.IosSwitchButton;

public final class ActivityAutomaticheartmonitoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DinFontTextView itemSubTitle;

  @NonNull
  public final DinFontTextView itemTitle;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlTimeInterval;

  @NonNull
  public final IosSwitchButton swRemind;

  @NonNull
  public final TitleViewBinding titleLayout;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private ActivityAutomaticheartmonitoringBinding(@NonNull LinearLayout rootView,
      @NonNull DinFontTextView itemSubTitle, @NonNull DinFontTextView itemTitle,
      @NonNull ImageView ivRight, @NonNull RelativeLayout rlTimeInterval,
      @NonNull IosSwitchButton swRemind, @NonNull TitleViewBinding titleLayout) {
    this.rootView = rootView;
    this.itemSubTitle = itemSubTitle;
    this.itemTitle = itemTitle;
    this.ivRight = ivRight;
    this.rlTimeInterval = rlTimeInterval;
    this.swRemind = swRemind;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutomaticheartmonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutomaticheartmonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root instead of the parent, so
    // bind receives the right view; the parent, if given, only supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_automaticheartmonitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutomaticheartmonitoringBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.item_subTitle;
      DinFontTextView itemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubTitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      DinFontTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_time_interval;
      RelativeLayout rlTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeInterval == null) {
        break missingId;
      }

      id = R.id.sw_remind;
      IosSwitchButton swRemind = ViewBindings.findChildViewById(rootView, id);
      if (swRemind == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The raw title view is wrapped in its own binding only after its null check.
      TitleViewBinding binding_titleLayout = TitleViewBinding.bind(titleLayout);

      return new ActivityAutomaticheartmonitoringBinding((LinearLayout) rootView, itemSubTitle,
          itemTitle, ivRight, rlTimeInterval, swRemind, binding_titleLayout);
    }
    // Converts the numeric id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
