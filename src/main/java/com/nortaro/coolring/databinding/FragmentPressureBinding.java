/*
 * Holds typed references to the id-bearing views of the fragment_pressure layout, so callers reach
 * the charts, text views and containers without repeated id lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind resolves each id below that root in a fixed
 * order and builds the instance through the private constructor. The nested date-selector layout
 * is exposed as its own LayoutDateSelectorBinding rather than as a plain view. Any absent id
 * aborts binding with an exception naming it, so every field of a returned instance is non-null.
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
import com.github.mikephil.charting.charts.PieChart;
import com.nortaro.commonlib.widget.DefaultGestureRollView;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

/**
 * Every field is final and only bind creates instances, so a binding stays tied to the one view
 * tree it was built from; a new tree needs a fresh inflate or bind.
 */
public final class FragmentPressureBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the given root to that type; getRoot
   * is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultGestureRollView gestureRollView;

  /**
   * This is not a view but the binding of the included date-selector layout, built by
   * LayoutDateSelectorBinding.bind on the view carrying includeCalender, so that layout's children
   * are reached through this object.
   */
  @NonNull
  public final LayoutDateSelectorBinding includeCalender;

  @NonNull
  public final ImageView ivAvg;

  @NonNull
  public final ImageView ivMax;

  @NonNull
  public final ImageView ivMin;

  @NonNull
  public final LinearLayout llDeep;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llOp;

  @NonNull
  public final LinearLayout llOpDefault;

  @NonNull
  public final LinearLayout llRem;

  @NonNull
  public final LinearLayout llWake;

  /**
   * Chart views from the MPAndroidChart library; this class only holds them and gives them no data
   * or styling.
   */
  @NonNull
  public final BarChart preBarChart;

  @NonNull
  public final PieChart pressurePieChart;

  @NonNull
  public final RelativeLayout rlUnderstandingPressure;

  @NonNull
  public final DinFontTextView tvAvgPre;

  @NonNull
  public final DinFontTextView tvCheck;

  @NonNull
  public final DinFontTextView tvCollapsible;

  @NonNull
  public final DinFontTextView tvHighPt;

  @NonNull
  public final DinFontTextView tvMaxPre;

  @NonNull
  public final DinFontTextView tvMediumPt;

  @NonNull
  public final DinFontTextView tvMinPre;

  @NonNull
  public final DinFontTextView tvNormalPt;

  @NonNull
  public final DinFontTextView tvPressure;

  @NonNull
  public final DinFontTextView tvPressureDefault;

  @NonNull
  public final DinFontTextView tvPressureStatus;

  @NonNull
  public final DinFontTextView tvPressureStatusDefault;

  @NonNull
  public final DinFontTextView tvRelaxPt;

  @NonNull
  public final DinFontTextView tvStartTime;

  @NonNull
  public final DinFontTextView tvStartTimeDefault;

  /**
   * Private so that bind is the only way in, which guarantees each argument has passed the null
   * checks there; the constructor only stores references and does no lookups.
   */
  private FragmentPressureBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultGestureRollView gestureRollView,
      @NonNull LayoutDateSelectorBinding includeCalender, @NonNull ImageView ivAvg,
      @NonNull ImageView ivMax, @NonNull ImageView ivMin, @NonNull LinearLayout llDeep,
      @NonNull LinearLayout llLight, @NonNull LinearLayout llOp,
      @NonNull LinearLayout llOpDefault, @NonNull LinearLayout llRem, @NonNull LinearLayout llWake,
      @NonNull BarChart preBarChart, @NonNull PieChart pressurePieChart,
      @NonNull RelativeLayout rlUnderstandingPressure, @NonNull DinFontTextView tvAvgPre,
      @NonNull DinFontTextView tvCheck, @NonNull DinFontTextView tvCollapsible,
      @NonNull DinFontTextView tvHighPt, @NonNull DinFontTextView tvMaxPre,
      @NonNull DinFontTextView tvMediumPt, @NonNull DinFontTextView tvMinPre,
      @NonNull DinFontTextView tvNormalPt, @NonNull DinFontTextView tvPressure,
      @NonNull DinFontTextView tvPressureDefault, @NonNull DinFontTextView tvPressureStatus,
      @NonNull DinFontTextView tvPressureStatusDefault, @NonNull DinFontTextView tvRelaxPt,
      @NonNull DinFontTextView tvStartTime, @NonNull DinFontTextView tvStartTimeDefault) {
    this.rootView = rootView;
    this.gestureRollView = gestureRollView;
    this.includeCalender = includeCalender;
    this.ivAvg = ivAvg;
    this.ivMax = ivMax;
    this.ivMin = ivMin;
    this.llDeep = llDeep;
    this.llLight = llLight;
    this.llOp = llOp;
    this.llOpDefault = llOpDefault;
    this.llRem = llRem;
    this.llWake = llWake;
    this.preBarChart = preBarChart;
    this.pressurePieChart = pressurePieChart;
    this.rlUnderstandingPressure = rlUnderstandingPressure;
    this.tvAvgPre = tvAvgPre;
    this.tvCheck = tvCheck;
    this.tvCollapsible = tvCollapsible;
    this.tvHighPt = tvHighPt;
    this.tvMaxPre = tvMaxPre;
    this.tvMediumPt = tvMediumPt;
    this.tvMinPre = tvMinPre;
    this.tvNormalPt = tvNormalPt;
    this.tvPressure = tvPressure;
    this.tvPressureDefault = tvPressureDefault;
    this.tvPressureStatus = tvPressureStatus;
    this.tvPressureStatusDefault = tvPressureStatusDefault;
    this.tvRelaxPt = tvRelaxPt;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeDefault = tvStartTimeDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, cast to LinearLayout, not a copy.
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container; use
   * the three-argument form when a container is available.
   */
  @NonNull
  public static FragmentPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach and adds the root afterwards only if asked, while
    // passing parent still lets the inflater build the root's layout params from it. With
    // attachToParent true and a null parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Checks ids in declaration order and stops at the first one that is absent. For example, if
   * both tv_check and tv_pressure are missing, the error names tv_check because it is tested
   * first.
   */
  @NonNull
  public static FragmentPressureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared error path
    // while id still holds the failing resource id.
    missingId: {
      id = R.id.gestureRollView;
      DefaultGestureRollView gestureRollView = ViewBindings.findChildViewById(rootView, id);
      if (gestureRollView == null) {
        break missingId;
      }

      id = R.id.includeCalender;
      View includeCalender = ViewBindings.findChildViewById(rootView, id);
      if (includeCalender == null) {
        break missingId;
      }
      // The nested bind runs at once, so a child missing inside the included layout throws from
      // LayoutDateSelectorBinding.bind with that layout's id, before the rest of this layout is
      // checked.
      LayoutDateSelectorBinding binding_includeCalender = LayoutDateSelectorBinding.bind(includeCalender);

      id = R.id.iv_avg;
      ImageView ivAvg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvg == null) {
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

      id = R.id.ll_deep;
      LinearLayout llDeep = ViewBindings.findChildViewById(rootView, id);
      if (llDeep == null) {
        break missingId;
      }

      id = R.id.ll_light;
      LinearLayout llLight = ViewBindings.findChildViewById(rootView, id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.ll_op;
      LinearLayout llOp = ViewBindings.findChildViewById(rootView, id);
      if (llOp == null) {
        break missingId;
      }

      id = R.id.ll_op_default;
      LinearLayout llOpDefault = ViewBindings.findChildViewById(rootView, id);
      if (llOpDefault == null) {
        break missingId;
      }

      id = R.id.ll_rem;
      LinearLayout llRem = ViewBindings.findChildViewById(rootView, id);
      if (llRem == null) {
        break missingId;
      }

      id = R.id.ll_wake;
      LinearLayout llWake = ViewBindings.findChildViewById(rootView, id);
      if (llWake == null) {
        break missingId;
      }

      id = R.id.preBarChart;
      BarChart preBarChart = ViewBindings.findChildViewById(rootView, id);
      if (preBarChart == null) {
        break missingId;
      }

      id = R.id.pressure_pieChart;
      PieChart pressurePieChart = ViewBindings.findChildViewById(rootView, id);
      if (pressurePieChart == null) {
        break missingId;
      }

      id = R.id.rl_understanding_pressure;
      RelativeLayout rlUnderstandingPressure = ViewBindings.findChildViewById(rootView, id);
      if (rlUnderstandingPressure == null) {
        break missingId;
      }

      id = R.id.tv_avgPre;
      DinFontTextView tvAvgPre = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPre == null) {
        break missingId;
      }

      id = R.id.tv_check;
      DinFontTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvCollapsible;
      DinFontTextView tvCollapsible = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapsible == null) {
        break missingId;
      }

      id = R.id.tv_high_pt;
      DinFontTextView tvHighPt = ViewBindings.findChildViewById(rootView, id);
      if (tvHighPt == null) {
        break missingId;
      }

      id = R.id.tv_maxPre;
      DinFontTextView tvMaxPre = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPre == null) {
        break missingId;
      }

      id = R.id.tv_medium_pt;
      DinFontTextView tvMediumPt = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumPt == null) {
        break missingId;
      }

      id = R.id.tv_minPre;
      DinFontTextView tvMinPre = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPre == null) {
        break missingId;
      }

      id = R.id.tv_normal_pt;
      DinFontTextView tvNormalPt = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPt == null) {
        break missingId;
      }

      id = R.id.tv_pressure;
      DinFontTextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_pressure_default;
      DinFontTextView tvPressureDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureDefault == null) {
        break missingId;
      }

      id = R.id.tv_pressure_status;
      DinFontTextView tvPressureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureStatus == null) {
        break missingId;
      }

      id = R.id.tv_pressure_status_default;
      DinFontTextView tvPressureStatusDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureStatusDefault == null) {
        break missingId;
      }

      id = R.id.tv_relax_pt;
      DinFontTextView tvRelaxPt = ViewBindings.findChildViewById(rootView, id);
      if (tvRelaxPt == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      DinFontTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_startTime_default;
      DinFontTextView tvStartTimeDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeDefault == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed to bind is not a LinearLayout, even though all children were found.
      return new FragmentPressureBinding((LinearLayout) rootView, gestureRollView,
          binding_includeCalender, ivAvg, ivMax, ivMin, llDeep, llLight, llOp, llOpDefault, llRem,
          llWake, preBarChart, pressurePieChart, rlUnderstandingPressure, tvAvgPre, tvCheck,
          tvCollapsible, tvHighPt, tvMaxPre, tvMediumPt, tvMinPre, tvNormalPt, tvPressure,
          tvPressureDefault, tvPressureStatus, tvPressureStatusDefault, tvRelaxPt, tvStartTime,
          tvStartTimeDefault);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
