/*
 * Binds the views of the fragment_blood_pressure layout to typed final fields so callers reach
 * each view without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or hand an already inflated tree straight to bind. bind looks
 * up each required id under the root in a fixed order and wraps the included date selector in its
 * own binding. It builds the instance only once every view has been found, and the first missing
 * id aborts with an exception naming that id. getRoot then returns the top-level LinearLayout, and
 * every field stays fixed for the object's life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

/**
 * Instances come only from bind, since the constructor is private, so every binding that exists
 * has passed all of bind's null checks.
 */
public final class FragmentBloodPressureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a nested binding rather than a plain View, so the date selector's own children are
   * reached through this object's fields.
   */
  @NonNull
  public final LayoutDateSelectorBinding includeCalender;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llBp;

  @NonNull
  public final LinearLayout llOpDefault;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlManualRecording;

  @NonNull
  public final RelativeLayout rlNoRecord;

  @NonNull
  public final LinearLayout rlUnderstandingHeart;

  @NonNull
  public final DinFontTextView tvAll;

  @NonNull
  public final DinFontTextView tvBp;

  @NonNull
  public final DinFontTextView tvBpFunctionDescription;

  @NonNull
  public final DinFontTextView tvBpMaxUnit;

  @NonNull
  public final DinFontTextView tvBpMinUnit;

  @NonNull
  public final DinFontTextView tvBpSub;

  @NonNull
  public final DinFontTextView tvCheck;

  @NonNull
  public final DinFontTextView tvCollapsible;

  @NonNull
  public final DinFontTextView tvDataTitle;

  @NonNull
  public final DinFontTextView tvDbpAvg;

  @NonNull
  public final DinFontTextView tvDefaultBp;

  @NonNull
  public final DinFontTextView tvDefaultStartTime;

  @NonNull
  public final DinFontTextView tvSbpAvg;

  @NonNull
  public final DinFontTextView tvStartTime;

  /**
   * Only stores references; bind has already rejected every null before calling this.
   */
  private FragmentBloodPressureBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDateSelectorBinding includeCalender, @NonNull ImageView ivArrow,
      @NonNull LineChart lineChart, @NonNull LinearLayout llBp, @NonNull LinearLayout llOpDefault,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlManualRecording,
      @NonNull RelativeLayout rlNoRecord, @NonNull LinearLayout rlUnderstandingHeart,
      @NonNull DinFontTextView tvAll, @NonNull DinFontTextView tvBp,
      @NonNull DinFontTextView tvBpFunctionDescription, @NonNull DinFontTextView tvBpMaxUnit,
      @NonNull DinFontTextView tvBpMinUnit, @NonNull DinFontTextView tvBpSub,
      @NonNull DinFontTextView tvCheck, @NonNull DinFontTextView tvCollapsible,
      @NonNull DinFontTextView tvDataTitle, @NonNull DinFontTextView tvDbpAvg,
      @NonNull DinFontTextView tvDefaultBp, @NonNull DinFontTextView tvDefaultStartTime,
      @NonNull DinFontTextView tvSbpAvg, @NonNull DinFontTextView tvStartTime) {
    this.rootView = rootView;
    this.includeCalender = includeCalender;
    this.ivArrow = ivArrow;
    this.lineChart = lineChart;
    this.llBp = llBp;
    this.llOpDefault = llOpDefault;
    this.recyclerView = recyclerView;
    this.rlManualRecording = rlManualRecording;
    this.rlNoRecord = rlNoRecord;
    this.rlUnderstandingHeart = rlUnderstandingHeart;
    this.tvAll = tvAll;
    this.tvBp = tvBp;
    this.tvBpFunctionDescription = tvBpFunctionDescription;
    this.tvBpMaxUnit = tvBpMaxUnit;
    this.tvBpMinUnit = tvBpMinUnit;
    this.tvBpSub = tvBpSub;
    this.tvCheck = tvCheck;
    this.tvCollapsible = tvCollapsible;
    this.tvDataTitle = tvDataTitle;
    this.tvDbpAvg = tvDbpAvg;
    this.tvDefaultBp = tvDefaultBp;
    this.tvDefaultStartTime = tvDefaultStartTime;
    this.tvSbpAvg = tvSbpAvg;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view stays detached, and the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // the parent, which is the view bind must search; attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_blood_pressure, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; a null parent is only allowed together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodPressureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Every path out of this block either returns a binding or breaks, so the code after it runs
    // only for a missing view.
    missingId: {
      id = R.id.includeCalender;
      // The search covers only views below rootView, so the root itself never matches.
      View includeCalender = ViewBindings.findChildViewById(rootView, id);
      if (includeCalender == null) {
        break missingId;
      }
      // Any lookups the included binding performs run here, before the remaining views of this
      // layout are checked.
      LayoutDateSelectorBinding binding_includeCalender = LayoutDateSelectorBinding.bind(includeCalender);

      id = R.id.iv_arrow;
      // The result type comes from the assignment, so a view that has this id but a different
      // class fails with ClassCastException rather than the missing-view error.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_bp;
      LinearLayout llBp = ViewBindings.findChildViewById(rootView, id);
      if (llBp == null) {
        break missingId;
      }

      id = R.id.ll_op_default;
      LinearLayout llOpDefault = ViewBindings.findChildViewById(rootView, id);
      if (llOpDefault == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_manual_recording;
      RelativeLayout rlManualRecording = ViewBindings.findChildViewById(rootView, id);
      if (rlManualRecording == null) {
        break missingId;
      }

      id = R.id.rl_no_record;
      RelativeLayout rlNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlNoRecord == null) {
        break missingId;
      }

      id = R.id.rl_understanding_heart;
      LinearLayout rlUnderstandingHeart = ViewBindings.findChildViewById(rootView, id);
      if (rlUnderstandingHeart == null) {
        break missingId;
      }

      id = R.id.tv_all;
      DinFontTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_bp;
      DinFontTextView tvBp = ViewBindings.findChildViewById(rootView, id);
      if (tvBp == null) {
        break missingId;
      }

      id = R.id.tv_bp_function_description;
      DinFontTextView tvBpFunctionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBpFunctionDescription == null) {
        break missingId;
      }

      id = R.id.tv_bp_max_unit;
      DinFontTextView tvBpMaxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBpMaxUnit == null) {
        break missingId;
      }

      id = R.id.tv_bp_min_unit;
      DinFontTextView tvBpMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBpMinUnit == null) {
        break missingId;
      }

      id = R.id.tv_bp_sub;
      DinFontTextView tvBpSub = ViewBindings.findChildViewById(rootView, id);
      if (tvBpSub == null) {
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

      id = R.id.tv_data_title;
      DinFontTextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_dbp_avg;
      DinFontTextView tvDbpAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvDbpAvg == null) {
        break missingId;
      }

      id = R.id.tv_default_bp;
      DinFontTextView tvDefaultBp = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultBp == null) {
        break missingId;
      }

      id = R.id.tv_default_startTime;
      DinFontTextView tvDefaultStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultStartTime == null) {
        break missingId;
      }

      id = R.id.tv_sbp_avg;
      DinFontTextView tvSbpAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvSbpAvg == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      DinFontTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view.
      return new FragmentBloodPressureBinding((LinearLayout) rootView, binding_includeCalender,
          ivArrow, lineChart, llBp, llOpDefault, recyclerView, rlManualRecording, rlNoRecord,
          rlUnderstandingHeart, tvAll, tvBp, tvBpFunctionDescription, tvBpMaxUnit, tvBpMinUnit,
          tvBpSub, tvCheck, tvCollapsible, tvDataTitle, tvDbpAvg, tvDefaultBp, tvDefaultStartTime,
          tvSbpAvg, tvStartTime);
    }
    // getResourceName turns the numeric id into its package-qualified name, so a failed tv_check
    // lookup ends the message with a name of the form package:id/tv_check.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
