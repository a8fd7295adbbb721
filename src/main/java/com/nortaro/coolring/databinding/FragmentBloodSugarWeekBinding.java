/*
 * Builds a typed holder for one inflated layout: each required child view is looked up by resource
 * id and kept in a final field, so callers read fields instead of calling findViewById. Control
 * runs from either inflate overload into bind, which makes every lookup and then calls the private
 * constructor. If any id is absent, bind stops at the first missing one and throws a
 * NullPointerException naming it. A nested included layout is held as its own
 * LayoutDateSelectorBinding rather than as a plain View.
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

import com.github.mikephil.charting.charts.BarChart;
import com.nortaro.commonlib.widget.BsGestureRollView;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

/**
 * Instances come only from bind, directly or through inflate, so every field is non-null once an
 * instance exists.
 */
public final class FragmentBloodSugarWeekBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts the view it receives to that type before
   * passing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final BsGestureRollView gestureRollView;

  /**
   * Typed as a binding rather than a View, so the included layout's inner views are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutDateSelectorBinding includeCalender;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvg;

  @NonNull
  public final ImageView ivMax;

  @NonNull
  public final ImageView ivMin;

  @NonNull
  public final LinearLayout llBsDefaultAvg;

  @NonNull
  public final LinearLayout llBsDefaultMax;

  @NonNull
  public final LinearLayout llBsDefaultMin;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlManualRecording;

  @NonNull
  public final RelativeLayout rlNoRecord;

  /**
   * Despite its prefix this field is a LinearLayout, matching the lookup type in bind; code that
   * casts it to RelativeLayout would fail.
   */
  @NonNull
  public final LinearLayout rlUnderstandingHeart;

  @NonNull
  public final DinFontTextView tvAll;

  @NonNull
  public final DinFontTextView tvAvgBs;

  @NonNull
  public final DinFontTextView tvBsFunctionDescription;

  @NonNull
  public final DinFontTextView tvCheck;

  @NonNull
  public final DinFontTextView tvCollapsible;

  @NonNull
  public final DinFontTextView tvDefaultBs;

  @NonNull
  public final DinFontTextView tvDefaultBsAvg;

  @NonNull
  public final DinFontTextView tvDefaultBsMin;

  @NonNull
  public final DinFontTextView tvDefaultBsUnit;

  @NonNull
  public final DinFontTextView tvDefaultBsUnitAvg;

  @NonNull
  public final DinFontTextView tvDefaultBsUnitMin;

  @NonNull
  public final DinFontTextView tvDefaultStartTime;

  @NonNull
  public final DinFontTextView tvMaxBs;

  @NonNull
  public final DinFontTextView tvMinBs;

  /**
   * Private so that no caller can assemble a partly bound instance; bind checks each argument for
   * null before calling it.
   */
  private FragmentBloodSugarWeekBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart,
      @NonNull BsGestureRollView gestureRollView, @NonNull LayoutDateSelectorBinding includeCalender,
      @NonNull ImageView ivArrow, @NonNull ImageView ivAvg, @NonNull ImageView ivMax,
      @NonNull ImageView ivMin, @NonNull LinearLayout llBsDefaultAvg,
      @NonNull LinearLayout llBsDefaultMax, @NonNull LinearLayout llBsDefaultMin,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlManualRecording,
      @NonNull RelativeLayout rlNoRecord, @NonNull LinearLayout rlUnderstandingHeart,
      @NonNull DinFontTextView tvAll, @NonNull DinFontTextView tvAvgBs,
      @NonNull DinFontTextView tvBsFunctionDescription, @NonNull DinFontTextView tvCheck,
      @NonNull DinFontTextView tvCollapsible, @NonNull DinFontTextView tvDefaultBs,
      @NonNull DinFontTextView tvDefaultBsAvg, @NonNull DinFontTextView tvDefaultBsMin,
      @NonNull DinFontTextView tvDefaultBsUnit, @NonNull DinFontTextView tvDefaultBsUnitAvg,
      @NonNull DinFontTextView tvDefaultBsUnitMin, @NonNull DinFontTextView tvDefaultStartTime,
      @NonNull DinFontTextView tvMaxBs, @NonNull DinFontTextView tvMinBs) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.gestureRollView = gestureRollView;
    this.includeCalender = includeCalender;
    this.ivArrow = ivArrow;
    this.ivAvg = ivAvg;
    this.ivMax = ivMax;
    this.ivMin = ivMin;
    this.llBsDefaultAvg = llBsDefaultAvg;
    this.llBsDefaultMax = llBsDefaultMax;
    this.llBsDefaultMin = llBsDefaultMin;
    this.recyclerView = recyclerView;
    this.rlManualRecording = rlManualRecording;
    this.rlNoRecord = rlNoRecord;
    this.rlUnderstandingHeart = rlUnderstandingHeart;
    this.tvAll = tvAll;
    this.tvAvgBs = tvAvgBs;
    this.tvBsFunctionDescription = tvBsFunctionDescription;
    this.tvCheck = tvCheck;
    this.tvCollapsible = tvCollapsible;
    this.tvDefaultBs = tvDefaultBs;
    this.tvDefaultBsAvg = tvDefaultBsAvg;
    this.tvDefaultBsMin = tvDefaultBsMin;
    this.tvDefaultBsUnit = tvDefaultBsUnit;
    this.tvDefaultBsUnitAvg = tvDefaultBsUnitAvg;
    this.tvDefaultBsUnitMin = tvDefaultBsUnitMin;
    this.tvDefaultStartTime = tvDefaultStartTime;
    this.tvMaxBs = tvMaxBs;
    this.tvMinBs = tvMinBs;
  }

  /**
   * Returns the same view that was passed to bind, so a fragment can hand it back as its content
   * view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodSugarWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is not attached anywhere and its root layout
    // parameters are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when layout parameters from a real parent are needed, for example in a
   * fragment's onCreateView with the container and false.
   */
  @NonNull
  public static FragmentBloodSugarWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach; otherwise
    // the returned view would be the parent, not this layout's root, and the lookups and cast in
    // bind would be applied to the wrong view.
    View root = inflater.inflate(R.layout.fragment_blood_sugar_week, parent, false);
    // Attaching is done by hand after inflation, so root stays the layout's own top view in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so a layout that lacks an id fails here the same way as
    // a direct bind call would.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy was inflated from the same layout; the ids are looked up
   * under rootView and rootView itself is cast to LinearLayout at the end.
   */
  @NonNull
  public static FragmentBloodSugarWeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below while id
    // still holds the id that failed, since id is set before each lookup.
    missingId: {
      // Lookups run in a fixed order, and only the first missing id is reported; a layout missing
      // both iv_max and tv_check reports iv_max, because it is checked earlier.
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.gestureRollView;
      BsGestureRollView gestureRollView = ViewBindings.findChildViewById(rootView, id);
      if (gestureRollView == null) {
        break missingId;
      }

      // The include is first fetched as a plain View, since only its root is known here; its
      // children are resolved by the nested binding.
      id = R.id.includeCalender;
      View includeCalender = ViewBindings.findChildViewById(rootView, id);
      if (includeCalender == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining lookups, so its own checks run
      // before later ids in this method are examined.
      LayoutDateSelectorBinding binding_includeCalender = LayoutDateSelectorBinding.bind(includeCalender);

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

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

      id = R.id.ll_bs_default_avg;
      LinearLayout llBsDefaultAvg = ViewBindings.findChildViewById(rootView, id);
      if (llBsDefaultAvg == null) {
        break missingId;
      }

      id = R.id.ll_bs_default_max;
      LinearLayout llBsDefaultMax = ViewBindings.findChildViewById(rootView, id);
      if (llBsDefaultMax == null) {
        break missingId;
      }

      id = R.id.ll_bs_default_min;
      LinearLayout llBsDefaultMin = ViewBindings.findChildViewById(rootView, id);
      if (llBsDefaultMin == null) {
        break missingId;
      }

      // The list is only found here; its adapter and layout manager must be set by the code that
      // uses this binding.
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
      // Looked up as a LinearLayout, so the layout entry with this id must be a LinearLayout or a
      // subclass for the field to hold it.
      LinearLayout rlUnderstandingHeart = ViewBindings.findChildViewById(rootView, id);
      if (rlUnderstandingHeart == null) {
        break missingId;
      }

      id = R.id.tv_all;
      DinFontTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_avgBs;
      DinFontTextView tvAvgBs = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgBs == null) {
        break missingId;
      }

      id = R.id.tv_bs_function_description;
      DinFontTextView tvBsFunctionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBsFunctionDescription == null) {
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

      id = R.id.tv_default_bs;
      DinFontTextView tvDefaultBs = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultBs == null) {
        break missingId;
      }

      id = R.id.tv_default_bs_avg;
      DinFontTextView tvDefaultBsAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultBsAvg == null) {
        break missingId;
      }

      id = R.id.tv_default_bs_min;
      DinFontTextView tvDefaultBsMin = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultBsMin == null) {
        break missingId;
      }

      id = R.id.tv_default_bs_unit;
      DinFontTextView tvDefaultBsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultBsUnit == null) {
        break missingId;
      }

      id = R.id.tv_default_bs_unit_avg;
      DinFontTextView tvDefaultBsUnitAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultBsUnitAvg == null) {
        break missingId;
      }

      id = R.id.tv_default_bs_unit_min;
      DinFontTextView tvDefaultBsUnitMin = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultBsUnitMin == null) {
        break missingId;
      }

      id = R.id.tv_default_startTime;
      DinFontTextView tvDefaultStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultStartTime == null) {
        break missingId;
      }

      id = R.id.tv_maxBs;
      DinFontTextView tvMaxBs = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBs == null) {
        break missingId;
      }

      // Last of the 28 lookups; reaching the return below means every required view, including the
      // nested binding, was found.
      id = R.id.tv_minBs;
      DinFontTextView tvMinBs = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBs == null) {
        break missingId;
      }

      // The cast to LinearLayout is made only after all lookups succeed, so a wrong root type
      // shows up as a ClassCastException, not as a missing id.
      return new FragmentBloodSugarWeekBinding((LinearLayout) rootView, barChart, gestureRollView,
          binding_includeCalender, ivArrow, ivAvg, ivMax, ivMin, llBsDefaultAvg, llBsDefaultMax,
          llBsDefaultMin, recyclerView, rlManualRecording, rlNoRecord, rlUnderstandingHeart, tvAll,
          tvAvgBs, tvBsFunctionDescription, tvCheck, tvCollapsible, tvDefaultBs, tvDefaultBsAvg,
          tvDefaultBsMin, tvDefaultBsUnit, tvDefaultBsUnitAvg, tvDefaultBsUnitMin,
          tvDefaultStartTime, tvMaxBs, tvMinBs);
    }
    // Turns the numeric id into its readable resource name, of the form package:id/entry, so the
    // failure names the view; for a missing tv_check the entry part is tv_check.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to match the non-null contract of the fields; callers that
    // inflate a different or trimmed layout variant must keep every one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
