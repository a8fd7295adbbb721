/*
 * Wraps the view_home_temperature_v2 layout in an object whose final fields hold its LinearLayout
 * root and nine child views: two ImageViews, a RelativeLayout and six DinFontTextViews. Either
 * inflate overload builds the view tree and hands it to bind, and bind can also be called on a
 * tree inflated elsewhere. bind fetches each child by id, then calls the private constructor,
 * which only stores the references, and getRoot returns the root. A missing child, or a root that
 * is not a LinearLayout, makes bind throw instead of returning a partial binding.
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

public final class ViewHomeTemperatureV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to this type, so the layout's top element has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivHear;

  @NonNull
  public final RelativeLayout rlBoView;

  @NonNull
  public final DinFontTextView tvCheck;

  @NonNull
  public final DinFontTextView tvStatus;

  @NonNull
  public final DinFontTextView tvTempTime;

  @NonNull
  public final DinFontTextView tvTempUnit;

  @NonNull
  public final DinFontTextView tvTempValue;

  @NonNull
  public final DinFontTextView tvTitleHear;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores
   * references and checks nothing itself.
   */
  private ViewHomeTemperatureV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivDetail,
      @NonNull ImageView ivHear, @NonNull RelativeLayout rlBoView, @NonNull DinFontTextView tvCheck,
      @NonNull DinFontTextView tvStatus, @NonNull DinFontTextView tvTempTime,
      @NonNull DinFontTextView tvTempUnit, @NonNull DinFontTextView tvTempValue,
      @NonNull DinFontTextView tvTitleHear) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.ivHear = ivHear;
    this.rlBoView = rlBoView;
    this.tvCheck = tvCheck;
    this.tvStatus = tvStatus;
    this.tvTempTime = tvTempTime;
    this.tvTempUnit = tvTempUnit;
    this.tvTempValue = tvTempValue;
    this.tvTitleHear = tvTitleHear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTemperatureV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root is inflated without a parent to take
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTemperatureV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; attaching is done by hand below, and parent must be non-null when attachToParent is
    // true because addView is called on it.
    View root = inflater.inflate(R.layout.view_home_temperature_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTemperatureV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, skipping the return and reaching the throw; for example, if iv_detail and iv_hear are
    // found but rl_boView is not, the message names rl_boView and the later ids are never checked.
    missingId: {
      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_hear;
      ImageView ivHear = ViewBindings.findChildViewById(rootView, id);
      if (ivHear == null) {
        break missingId;
      }

      id = R.id.rl_boView;
      RelativeLayout rlBoView = ViewBindings.findChildViewById(rootView, id);
      if (rlBoView == null) {
        break missingId;
      }

      id = R.id.tv_check;
      DinFontTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_status;
      DinFontTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tempTime;
      DinFontTextView tvTempTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTime == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      DinFontTextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_tempValue;
      DinFontTextView tvTempValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTempValue == null) {
        break missingId;
      }

      id = R.id.tv_title_hear;
      DinFontTextView tvTitleHear = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHear == null) {
        break missingId;
      }

      return new ViewHomeTemperatureV2Binding((LinearLayout) rootView, ivDetail, ivHear, rlBoView,
          tvCheck, tvStatus, tvTempTime, tvTempUnit, tvTempValue, tvTitleHear);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
