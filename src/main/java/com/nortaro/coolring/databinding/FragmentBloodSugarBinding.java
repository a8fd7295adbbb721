/*
 * Binds the views of the fragment_blood_sugar layout to typed final fields, including min, max and
 * average text and image views and a NestedScrollView. bind is the only path to an instance: both
 * inflate overloads end in it, and it can also wrap a tree that is already inflated. bind resolves
 * each required id under the given root in a fixed order and binds the included date selector
 * through its own binding. It constructs the object only after all lookups succeed, and otherwise
 * throws with the name of the first id that was not found. Ids such as tv_check or ll_bp also
 * appear in the blood pressure binding, but each search is scoped to its own root, so the two
 * layouts never pick up each other's views.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

/**
 * The private constructor means every instance has come through bind and carries no null field.
 */
public final class FragmentBloodSugarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, so callers reach the date selector's children through its fields rather than
   * searching the included view again.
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
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llBp;

  @NonNull
  public final LinearLayout llBsDefault;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlManualRecording;

  @NonNull
  public final RelativeLayout rlNoRecord;

  @NonNull
  public final LinearLayout rlUnderstandingHeart;

  /**
   * The scrolling container is exposed so callers can, for example, scroll or read its position
   * without a lookup of their own.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DinFontTextView tvAll;

  @NonNull
  public final DinFontTextView tvAvgBs;

  @NonNull
  public final DinFontTextView tvBs;

  @NonNull
  public final DinFontTextView tvBsFunctionDescription;

  @NonNull
  public final DinFontTextView tvBsSub;

  @NonNull
  public final DinFontTextView tvCheck;

  @NonNull
  public final DinFontTextView tvCollapsible;

  @NonNull
  public final DinFontTextView tvDefaultBs;

  @NonNull
  public final DinFontTextView tvDefaultBsUnit;

  @NonNull
  public final DinFontTextView tvDefaultStartTime;

  @NonNull
  public final DinFontTextView tvMaxBs;

  @NonNull
  public final DinFontTextView tvMinBs;

  @NonNull
  public final DinFontTextView tvStartTime;

  /**
   * Assignment only; all validation has already happened in bind.
   */
  private FragmentBloodSugarBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDateSelectorBinding includeCalender, @NonNull ImageView ivArrow,
      @NonNull ImageView ivAvg, @NonNull ImageView ivMax, @NonNull ImageView ivMin,
      @NonNull LineChart lineChart, @NonNull LinearLayout llBp, @NonNull LinearLayout llBsDefault,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlManualRecording,
      @NonNull RelativeLayout rlNoRecord, @NonNull LinearLayout rlUnderstandingHeart,
      @NonNull NestedScrollView scrollView, @NonNull DinFontTextView tvAll,
      @NonNull DinFontTextView tvAvgBs, @NonNull DinFontTextView tvBs,
      @NonNull DinFontTextView tvBsFunctionDescription, @NonNull DinFontTextView tvBsSub,
      @NonNull DinFontTextView tvCheck, @NonNull DinFontTextView tvCollapsible,
      @NonNull DinFontTextView tvDefaultBs, @NonNull DinFontTextView tvDefaultBsUnit,
      @NonNull DinFontTextView tvDefaultStartTime, @NonNull DinFontTextView tvMaxBs,
      @NonNull DinFontTextView tvMinBs, @NonNull DinFontTextView tvStartTime) {
    this.rootView = rootView;
    this.includeCalender = includeCalender;
    this.ivArrow = ivArrow;
    this.ivAvg = ivAvg;
    this.ivMax = ivMax;
    this.ivMin = ivMin;
    this.lineChart = lineChart;
    this.llBp = llBp;
    this.llBsDefault = llBsDefault;
    this.recyclerView = recyclerView;
    this.rlManualRecording = rlManualRecording;
    this.rlNoRecord = rlNoRecord;
    this.rlUnderstandingHeart = rlUnderstandingHeart;
    this.scrollView = scrollView;
    this.tvAll = tvAll;
    this.tvAvgBs = tvAvgBs;
    this.tvBs = tvBs;
    this.tvBsFunctionDescription = tvBsFunctionDescription;
    this.tvBsSub = tvBsSub;
    this.tvCheck = tvCheck;
    this.tvCollapsible = tvCollapsible;
    this.tvDefaultBs = tvDefaultBs;
    this.tvDefaultBsUnit = tvDefaultBsUnit;
    this.tvDefaultStartTime = tvDefaultStartTime;
    this.tvMaxBs = tvMaxBs;
    this.tvMinBs = tvMinBs;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached and does not resolve its root layout params against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root rather than the parent, which
    // bind needs as its search root; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_blood_sugar, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so
    // callers pair null only with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodSugarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id of the view
    // that was not found.
    missingId: {
      id = R.id.includeCalender;
      // Only descendants of rootView are searched, so an id carried by the root itself would not
      // be found.
      View includeCalender = ViewBindings.findChildViewById(rootView, id);
      if (includeCalender == null) {
        break missingId;
      }
      // The include is bound before the other views of this layout are looked up, so any lookup it
      // performs runs first.
      LayoutDateSelectorBinding binding_includeCalender = LayoutDateSelectorBinding.bind(includeCalender);

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avg;
      // The view's class is taken from the assignment target, so a matching id on a view of
      // another class throws ClassCastException instead of reaching the missing-view message.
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
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_bp;
      LinearLayout llBp = ViewBindings.findChildViewById(rootView, id);
      if (llBp == null) {
        break missingId;
      }

      id = R.id.ll_bs_default;
      LinearLayout llBsDefault = ViewBindings.findChildViewById(rootView, id);
      if (llBsDefault == null) {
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

      id = R.id.scrollView;
      // This lookup returns a NestedScrollView specifically; if the layout puts another class
      // under this id, the assignment throws ClassCastException.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tv_bs;
      DinFontTextView tvBs = ViewBindings.findChildViewById(rootView, id);
      if (tvBs == null) {
        break missingId;
      }

      id = R.id.tv_bs_function_description;
      DinFontTextView tvBsFunctionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBsFunctionDescription == null) {
        break missingId;
      }

      id = R.id.tv_bs_sub;
      DinFontTextView tvBsSub = ViewBindings.findChildViewById(rootView, id);
      if (tvBsSub == null) {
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

      id = R.id.tv_default_bs_unit;
      DinFontTextView tvDefaultBsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultBsUnit == null) {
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

      id = R.id.tv_minBs;
      DinFontTextView tvMinBs = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBs == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      DinFontTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Runs only when all 26 lookups found their view.
      return new FragmentBloodSugarBinding((LinearLayout) rootView, binding_includeCalender,
          ivArrow, ivAvg, ivMax, ivMin, lineChart, llBp, llBsDefault, recyclerView,
          rlManualRecording, rlNoRecord, rlUnderstandingHeart, scrollView, tvAll, tvAvgBs, tvBs,
          tvBsFunctionDescription, tvBsSub, tvCheck, tvCollapsible, tvDefaultBs, tvDefaultBsUnit,
          tvDefaultStartTime, tvMaxBs, tvMinBs, tvStartTime);
    }
    // getResourceName turns the numeric id into its qualified name of the form package:id/entry,
    // such as package:id/tv_minBs when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one view is named even if several are absent, since the search stops at the first null
    // in the fixed order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
