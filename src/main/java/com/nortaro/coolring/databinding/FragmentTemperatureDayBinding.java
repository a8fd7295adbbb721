/*
 * Binds the views of the fragment_temperature_day layout to typed, non-null fields so callers
 * avoid repeated findViewById calls and casts. Callers either use an inflate overload, which
 * inflates the layout and then delegates to bind, or pass an already inflated root straight to
 * bind. bind looks up each required child by ID in a fixed order and wraps the included date
 * selector in its own binding. It then either returns a fully populated instance or throws, naming
 * the first ID it could not find.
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

import com.github.mikephil.charting.charts.BarChart;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.TempGestureRollView;

/**
 * Holds one final reference per bound view; none of them can be null because bind builds an
 * instance only after every lookup has succeeded.
 */
public final class FragmentTemperatureDayBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts it to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart bcDayTemp;

  @NonNull
  public final TempGestureRollView gestureRollView;

  /**
   * Exposed as a nested binding rather than a View, giving typed access to the included layout's
   * own children.
   */
  @NonNull
  public final LayoutDateSelectorBinding includeCalender;

  @NonNull
  public final ImageView ivAvg;

  @NonNull
  public final ImageView ivJiantou;

  @NonNull
  public final ImageView ivMax;

  @NonNull
  public final ImageView ivMin;

  @NonNull
  public final ImageView ivUnderstan;

  @NonNull
  public final LinearLayout llOp;

  @NonNull
  public final RelativeLayout rlUnderstandingTemp;

  @NonNull
  public final DinFontTextView tvAvgTemp;

  @NonNull
  public final DinFontTextView tvCheck;

  @NonNull
  public final DinFontTextView tvMax38;

  @NonNull
  public final DinFontTextView tvMaxTemp;

  @NonNull
  public final DinFontTextView tvMiddle37;

  @NonNull
  public final DinFontTextView tvMin37;

  @NonNull
  public final DinFontTextView tvMinTemp;

  @NonNull
  public final DinFontTextView tvNoData;

  @NonNull
  public final DinFontTextView tvStartTime;

  @NonNull
  public final DinFontTextView tvTempUnit;

  @NonNull
  public final DinFontTextView tvTempValue;

  /**
   * Private, so bind is the only way to get an instance and each argument is known to have been
   * found; it only stores the references.
   */
  private FragmentTemperatureDayBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart bcDayTemp, @NonNull TempGestureRollView gestureRollView,
      @NonNull LayoutDateSelectorBinding includeCalender, @NonNull ImageView ivAvg,
      @NonNull ImageView ivJiantou, @NonNull ImageView ivMax, @NonNull ImageView ivMin,
      @NonNull ImageView ivUnderstan, @NonNull LinearLayout llOp,
      @NonNull RelativeLayout rlUnderstandingTemp, @NonNull DinFontTextView tvAvgTemp,
      @NonNull DinFontTextView tvCheck, @NonNull DinFontTextView tvMax38,
      @NonNull DinFontTextView tvMaxTemp, @NonNull DinFontTextView tvMiddle37,
      @NonNull DinFontTextView tvMin37, @NonNull DinFontTextView tvMinTemp,
      @NonNull DinFontTextView tvNoData, @NonNull DinFontTextView tvStartTime,
      @NonNull DinFontTextView tvTempUnit, @NonNull DinFontTextView tvTempValue) {
    this.rootView = rootView;
    this.bcDayTemp = bcDayTemp;
    this.gestureRollView = gestureRollView;
    this.includeCalender = includeCalender;
    this.ivAvg = ivAvg;
    this.ivJiantou = ivJiantou;
    this.ivMax = ivMax;
    this.ivMin = ivMin;
    this.ivUnderstan = ivUnderstan;
    this.llOp = llOp;
    this.rlUnderstandingTemp = rlUnderstandingTemp;
    this.tvAvgTemp = tvAvgTemp;
    this.tvCheck = tvCheck;
    this.tvMax38 = tvMax38;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMiddle37 = tvMiddle37;
    this.tvMin37 = tvMin37;
    this.tvMinTemp = tvMinTemp;
    this.tvNoData = tvNoData;
    this.tvStartTime = tvStartTime;
    this.tvTempUnit = tvTempUnit;
    this.tvTempValue = tvTempValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, which is the one a fragment would use as its
    // content.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentTemperatureDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the root.
   */
  @NonNull
  public static FragmentTemperatureDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself and not
    // the parent, while a non-null parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.fragment_temperature_day, parent, false);
    if (attachToParent) {
      // Attachment is done by hand before bind, so the views are already in the parent's hierarchy
      // when the binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, such as one supplied elsewhere; it does no
   * inflation itself.
   */
  @NonNull
  public static FragmentTemperatureDayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below and skips the
    // constructor; later lookups are never tried, so at most one missing ID is reported.
    missingId: {
      id = R.id.bc_dayTemp;
      BarChart bcDayTemp = ViewBindings.findChildViewById(rootView, id);
      if (bcDayTemp == null) {
        break missingId;
      }

      id = R.id.gestureRollView;
      TempGestureRollView gestureRollView = ViewBindings.findChildViewById(rootView, id);
      if (gestureRollView == null) {
        break missingId;
      }

      id = R.id.includeCalender;
      View includeCalender = ViewBindings.findChildViewById(rootView, id);
      if (includeCalender == null) {
        break missingId;
      }
      // The included root is wrapped immediately so that the constructor receives the nested
      // binding, not the raw view.
      LayoutDateSelectorBinding binding_includeCalender = LayoutDateSelectorBinding.bind(includeCalender);

      id = R.id.iv_avg;
      ImageView ivAvg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvg == null) {
        break missingId;
      }

      id = R.id.iv_jiantou;
      ImageView ivJiantou = ViewBindings.findChildViewById(rootView, id);
      if (ivJiantou == null) {
        break missingId;
      }

      id = R.id.iv_max;
      ImageView ivMax = ViewBindings.findChildViewById(rootView, id);
      if (ivMax == null) {
        break missingId;
      }

      id = R.id.iv_min;
      ImageView ivMin = ViewBindings.findChildViewById(rootView, id);
      if (ivMin == null) {
        break missingId;
      }

      id = R.id.iv_understan;
      ImageView ivUnderstan = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderstan == null) {
        break missingId;
      }

      id = R.id.ll_op;
      LinearLayout llOp = ViewBindings.findChildViewById(rootView, id);
      if (llOp == null) {
        break missingId;
      }

      id = R.id.rl_understanding_temp;
      RelativeLayout rlUnderstandingTemp = ViewBindings.findChildViewById(rootView, id);
      if (rlUnderstandingTemp == null) {
        break missingId;
      }

      id = R.id.tv_avgTemp;
      DinFontTextView tvAvgTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTemp == null) {
        break missingId;
      }

      id = R.id.tv_check;
      DinFontTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_max_38;
      DinFontTextView tvMax38 = ViewBindings.findChildViewById(rootView, id);
      if (tvMax38 == null) {
        break missingId;
      }

      id = R.id.tv_maxTemp;
      DinFontTextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tv_middle_37;
      DinFontTextView tvMiddle37 = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle37 == null) {
        break missingId;
      }

      id = R.id.tv_min_37;
      DinFontTextView tvMin37 = ViewBindings.findChildViewById(rootView, id);
      if (tvMin37 == null) {
        break missingId;
      }

      id = R.id.tv_minTemp;
      DinFontTextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      DinFontTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      DinFontTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      DinFontTextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_temp_value;
      DinFontTextView tvTempValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTempValue == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new FragmentTemperatureDayBinding((LinearLayout) rootView, bcDayTemp, gestureRollView,
          binding_includeCalender, ivAvg, ivJiantou, ivMax, ivMin, ivUnderstan, llOp,
          rlUnderstandingTemp, tvAvgTemp, tvCheck, tvMax38, tvMaxTemp, tvMiddle37, tvMin37,
          tvMinTemp, tvNoData, tvStartTime, tvTempUnit, tvTempValue);
    }
    // id still holds the ID of the lookup that failed; if tv_check were absent, for example, the
    // message would end with its full resource name in package:type/entry form, ending in
    // id/tv_check.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException, so callers that catch by type must expect that class
    // rather than a resources exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
