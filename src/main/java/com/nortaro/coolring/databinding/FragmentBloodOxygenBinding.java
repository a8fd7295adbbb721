/*
 * Binds the fragment_blood_oxygen layout, a LinearLayout root, to eighteen children: a
 * BoxyGestureRollView, a BarChart from the MPAndroidChart library, three ImageViews, three
 * LinearLayouts, nine DinFontTextViews and an included section wrapped in its own
 * LayoutDateSelectorBinding. inflate creates the tree, and bind resolves each child by id in
 * declaration order. bind returns only when every child is found and otherwise throws with the
 * resource name of the first gap. The included section is handed to LayoutDateSelectorBinding.bind
 * during the same pass.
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

import com.github.mikephil.charting.charts.BarChart;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.BoxyGestureRollView;

public final class FragmentBloodOxygenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoxyGestureRollView gestureRollView;

  /**
   * Holds the binding of the included date selector rather than its raw view, so its children are
   * reached through this field's own members.
   */
  @NonNull
  public final LayoutDateSelectorBinding includeCalender;

  @NonNull
  public final ImageView ivAvg;

  @NonNull
  public final ImageView ivMax;

  @NonNull
  public final ImageView ivMin;

  /**
   * Named lineChart but typed as a BarChart, so only bar-chart APIs apply to it.
   */
  @NonNull
  public final BarChart lineChart;

  @NonNull
  public final LinearLayout llOp;

  @NonNull
  public final LinearLayout llOpDefault;

  /**
   * Declared as a LinearLayout despite its rl prefix. The type used in bind must match the layout,
   * or the assignment there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlUnderstandingBloodOxygen;

  @NonNull
  public final DinFontTextView tvAvgBo;

  @NonNull
  public final DinFontTextView tvBoValue;

  @NonNull
  public final DinFontTextView tvCheck;

  @NonNull
  public final DinFontTextView tvCollapsible;

  @NonNull
  public final DinFontTextView tvDefaultBoValue;

  @NonNull
  public final DinFontTextView tvDefaultStartTime;

  @NonNull
  public final DinFontTextView tvMaxBo;

  @NonNull
  public final DinFontTextView tvMinBo;

  @NonNull
  public final DinFontTextView tvStartTime;

  /**
   * Private so instances come only from bind, which supplies an argument only after it has been
   * found.
   */
  private FragmentBloodOxygenBinding(@NonNull LinearLayout rootView,
      @NonNull BoxyGestureRollView gestureRollView,
      @NonNull LayoutDateSelectorBinding includeCalender, @NonNull ImageView ivAvg,
      @NonNull ImageView ivMax, @NonNull ImageView ivMin, @NonNull BarChart lineChart,
      @NonNull LinearLayout llOp, @NonNull LinearLayout llOpDefault,
      @NonNull LinearLayout rlUnderstandingBloodOxygen, @NonNull DinFontTextView tvAvgBo,
      @NonNull DinFontTextView tvBoValue, @NonNull DinFontTextView tvCheck,
      @NonNull DinFontTextView tvCollapsible, @NonNull DinFontTextView tvDefaultBoValue,
      @NonNull DinFontTextView tvDefaultStartTime, @NonNull DinFontTextView tvMaxBo,
      @NonNull DinFontTextView tvMinBo, @NonNull DinFontTextView tvStartTime) {
    this.rootView = rootView;
    this.gestureRollView = gestureRollView;
    this.includeCalender = includeCalender;
    this.ivAvg = ivAvg;
    this.ivMax = ivMax;
    this.ivMin = ivMin;
    this.lineChart = lineChart;
    this.llOp = llOp;
    this.llOpDefault = llOpDefault;
    this.rlUnderstandingBloodOxygen = rlUnderstandingBloodOxygen;
    this.tvAvgBo = tvAvgBo;
    this.tvBoValue = tvBoValue;
    this.tvCheck = tvCheck;
    this.tvCollapsible = tvCollapsible;
    this.tvDefaultBoValue = tvDefaultBoValue;
    this.tvDefaultStartTime = tvDefaultStartTime;
    this.tvMaxBo = tvMaxBo;
    this.tvMinBo = tvMinBo;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. The root is attached below when attachToParent is
    // true, and in that case a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_blood_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodOxygenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id of the lookup in progress, so a break from any check below leaves the
    // failing id for the message after this block.
    missingId: {
      id = R.id.gestureRollView;
      BoxyGestureRollView gestureRollView = ViewBindings.findChildViewById(rootView, id);
      if (gestureRollView == null) {
        break missingId;
      }

      id = R.id.includeCalender;
      // The include is found as a plain View because the binding keeps a
      // LayoutDateSelectorBinding, not the view itself.
      View includeCalender = ViewBindings.findChildViewById(rootView, id);
      if (includeCalender == null) {
        break missingId;
      }
      // The include is bound here, before iv_avg is looked up, so any exception from
      // LayoutDateSelectorBinding.bind surfaces ahead of a missing-view error for the later ids.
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

      id = R.id.lineChart;
      // The lookup is cast to BarChart at this assignment, so a chart of another class under
      // lineChart fails with ClassCastException instead of breaking out.
      BarChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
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

      id = R.id.rl_understanding_blood_oxygen;
      LinearLayout rlUnderstandingBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (rlUnderstandingBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tv_avg_bo;
      DinFontTextView tvAvgBo = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgBo == null) {
        break missingId;
      }

      id = R.id.tv_boValue;
      DinFontTextView tvBoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBoValue == null) {
        break missingId;
      }

      id = R.id.tv_check;
      DinFontTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_collapsible;
      DinFontTextView tvCollapsible = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapsible == null) {
        break missingId;
      }

      // The default-value and default-start-time texts sit beside their non-default pairs
      // tv_boValue and tv_startTime. Each is a separate required view, so the layout must define
      // all four ids.
      id = R.id.tv_default_boValue;
      DinFontTextView tvDefaultBoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultBoValue == null) {
        break missingId;
      }

      id = R.id.tv_default_startTime;
      DinFontTextView tvDefaultStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultStartTime == null) {
        break missingId;
      }

      id = R.id.tv_max_bo;
      DinFontTextView tvMaxBo = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBo == null) {
        break missingId;
      }

      id = R.id.tv_min_bo;
      DinFontTextView tvMinBo = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBo == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      DinFontTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root itself is cast to LinearLayout
      // here.
      return new FragmentBloodOxygenBinding((LinearLayout) rootView, gestureRollView,
          binding_includeCalender, ivAvg, ivMax, ivMin, lineChart, llOp, llOpDefault,
          rlUnderstandingBloodOxygen, tvAvgBo, tvBoValue, tvCheck, tvCollapsible, tvDefaultBoValue,
          tvDefaultStartTime, tvMaxBo, tvMinBo, tvStartTime);
    }
    // For example, if tv_collapsible is absent while every earlier view is present, id is
    // R.id.tv_collapsible and the message ends with its full resource name, such as
    // package:id/tv_collapsible.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
