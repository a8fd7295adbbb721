/*
 * Binds the views of the fragment_sleep_month_detail layout to typed fields so callers can reach
 * the charts, progress bars and text views without looking them up by id. The two inflate methods
 * build the view tree and hand its root to bind. bind looks up each required child in a fixed
 * order and passes the results to the private constructor. The included date-selector view is
 * wrapped in its own LayoutDateSelectorBinding. If any required view is absent, bind throws
 * NullPointerException carrying the resource name of the first missing id, so no partly filled
 * instance is ever returned.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.nortaro.commonlib.widget.CircleView;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.GestureRollView;
import com.nortaro.coolring.R;

/**
 * Holds one final field per id'd view in the layout, each set once by the constructor and never
 * reassigned, so a reference taken from a field stays the same view for the life of the binding.
 */
public final class FragmentSleepMonthDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot; typed as LinearLayout
   * because bind casts the incoming root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalBarChart barChart;

  @NonNull
  public final BarChart bcMonthSleep;

  @NonNull
  public final CircleView cvSleepScoreProgress;

  @NonNull
  public final GestureRollView gestureRollView;

  /**
   * Holds a nested binding object, not a plain View, so the views inside the included date
   * selector are reached through LayoutDateSelectorBinding rather than through fields of this
   * class.
   */
  @NonNull
  public final LayoutDateSelectorBinding includeCalender;

  @NonNull
  public final ImageView ivEmote;

  @NonNull
  public final ImageView ivSleepCalendar;

  @NonNull
  public final LinearLayout llDeep;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llRem;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llWake;

  @NonNull
  public final ProgressBar pbDeepSleepAssess;

  @NonNull
  public final ProgressBar pbSleepDurationAssess;

  @NonNull
  public final ProgressBar pbSleepEfficiencyAssess;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final DinFontTextView tvAvgDeepH;

  @NonNull
  public final DinFontTextView tvAvgLightH;

  @NonNull
  public final DinFontTextView tvAvgRemH;

  @NonNull
  public final DinFontTextView tvAvgWakeH;

  @NonNull
  public final DinFontTextView tvDeepSleepAssessStatus;

  @NonNull
  public final DinFontTextView tvH;

  @NonNull
  public final DinFontTextView tvHUnit;

  @NonNull
  public final DinFontTextView tvM;

  @NonNull
  public final DinFontTextView tvMUnit;

  @NonNull
  public final DinFontTextView tvNoData;

  @NonNull
  public final DinFontTextView tvScoreStatus;

  @NonNull
  public final DinFontTextView tvScoreTip;

  @NonNull
  public final DinFontTextView tvSleepDurationAssessStatus;

  @NonNull
  public final DinFontTextView tvSleepEfficiencyAssessStatus;

  @NonNull
  public final DinFontTextView tvSleepEfficiencyRatio;

  @NonNull
  public final DinFontTextView tvSleepScore;

  @NonNull
  public final DinFontTextView tvSleepStatus;

  @NonNull
  public final DinFontTextView tvStatus;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null; the constructor itself does no checks and only stores the
   * references.
   */
  private FragmentSleepMonthDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBarChart barChart, @NonNull BarChart bcMonthSleep,
      @NonNull CircleView cvSleepScoreProgress, @NonNull GestureRollView gestureRollView,
      @NonNull LayoutDateSelectorBinding includeCalender, @NonNull ImageView ivEmote,
      @NonNull ImageView ivSleepCalendar, @NonNull LinearLayout llDeep, @NonNull LinearLayout llLight,
      @NonNull LinearLayout llRem, @NonNull LinearLayout llTime, @NonNull LinearLayout llWake,
      @NonNull ProgressBar pbDeepSleepAssess, @NonNull ProgressBar pbSleepDurationAssess,
      @NonNull ProgressBar pbSleepEfficiencyAssess, @NonNull PieChart pieChart,
      @NonNull DinFontTextView tvAvgDeepH, @NonNull DinFontTextView tvAvgLightH,
      @NonNull DinFontTextView tvAvgRemH, @NonNull DinFontTextView tvAvgWakeH,
      @NonNull DinFontTextView tvDeepSleepAssessStatus, @NonNull DinFontTextView tvH,
      @NonNull DinFontTextView tvHUnit, @NonNull DinFontTextView tvM,
      @NonNull DinFontTextView tvMUnit, @NonNull DinFontTextView tvNoData,
      @NonNull DinFontTextView tvScoreStatus, @NonNull DinFontTextView tvScoreTip,
      @NonNull DinFontTextView tvSleepDurationAssessStatus,
      @NonNull DinFontTextView tvSleepEfficiencyAssessStatus,
      @NonNull DinFontTextView tvSleepEfficiencyRatio, @NonNull DinFontTextView tvSleepScore,
      @NonNull DinFontTextView tvSleepStatus, @NonNull DinFontTextView tvStatus) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.bcMonthSleep = bcMonthSleep;
    this.cvSleepScoreProgress = cvSleepScoreProgress;
    this.gestureRollView = gestureRollView;
    this.includeCalender = includeCalender;
    this.ivEmote = ivEmote;
    this.ivSleepCalendar = ivSleepCalendar;
    this.llDeep = llDeep;
    this.llLight = llLight;
    this.llRem = llRem;
    this.llTime = llTime;
    this.llWake = llWake;
    this.pbDeepSleepAssess = pbDeepSleepAssess;
    this.pbSleepDurationAssess = pbSleepDurationAssess;
    this.pbSleepEfficiencyAssess = pbSleepEfficiencyAssess;
    this.pieChart = pieChart;
    this.tvAvgDeepH = tvAvgDeepH;
    this.tvAvgLightH = tvAvgLightH;
    this.tvAvgRemH = tvAvgRemH;
    this.tvAvgWakeH = tvAvgWakeH;
    this.tvDeepSleepAssessStatus = tvDeepSleepAssessStatus;
    this.tvH = tvH;
    this.tvHUnit = tvHUnit;
    this.tvM = tvM;
    this.tvMUnit = tvMUnit;
    this.tvNoData = tvNoData;
    this.tvScoreStatus = tvScoreStatus;
    this.tvScoreTip = tvScoreTip;
    this.tvSleepDurationAssessStatus = tvSleepDurationAssessStatus;
    this.tvSleepEfficiencyAssessStatus = tvSleepEfficiencyAssessStatus;
    this.tvSleepEfficiencyRatio = tvSleepEfficiencyRatio;
    this.tvSleepScore = tvSleepScore;
    this.tvSleepStatus = tvSleepStatus;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which lets code holding only the
   * ViewBinding interface reach the top-level view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the inflater has no container from which to create layout parameters
   * for the root view; use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static FragmentSleepMonthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepMonthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters for the
    // root, and attachToRoot is always false, so inflate returns the layout's own root rather than
    // the parent, which is what bind needs to receive.
    View root = inflater.inflate(R.layout.fragment_sleep_month_detail, parent, false);
    // Attaching is done here by hand instead; when attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree that was inflated elsewhere; rootView must be a LinearLayout, since
   * it is cast when the instance is built, and every id below must be present among its children's
   * subtrees.
   */
  @NonNull
  public static FragmentSleepMonthDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Each step assigns id before its lookup, and that is what leaves id pointing at the failing
    // view when a break happens. Because the lookups run in this order, only the first absent view
    // is reported: a layout lacking both bc_monthSleep and tv_status yields a message for
    // bc_monthSleep.
    missingId: {
      id = R.id.bar_chart;
      // findChildViewById searches the subtrees of rootView's children, so an id carried only by
      // rootView itself would not be found here.
      HorizontalBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.bc_monthSleep;
      BarChart bcMonthSleep = ViewBindings.findChildViewById(rootView, id);
      if (bcMonthSleep == null) {
        break missingId;
      }

      id = R.id.cv_sleep_score_progress;
      CircleView cvSleepScoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvSleepScoreProgress == null) {
        break missingId;
      }

      id = R.id.gestureRollView;
      GestureRollView gestureRollView = ViewBindings.findChildViewById(rootView, id);
      if (gestureRollView == null) {
        break missingId;
      }

      id = R.id.includeCalender;
      // Fetched as a plain View because it is the root of an included layout; the null check has
      // to come before the nested bind call, which takes this view as its own root.
      View includeCalender = ViewBindings.findChildViewById(rootView, id);
      if (includeCalender == null) {
        break missingId;
      }
      // The wrapper, not the raw view, is what the constructor stores in includeCalender; the
      // remaining lookups continue only after this call returns.
      LayoutDateSelectorBinding binding_includeCalender = LayoutDateSelectorBinding.bind(includeCalender);

      id = R.id.iv_emote;
      ImageView ivEmote = ViewBindings.findChildViewById(rootView, id);
      if (ivEmote == null) {
        break missingId;
      }

      id = R.id.iv_sleep_calendar;
      ImageView ivSleepCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepCalendar == null) {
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

      id = R.id.ll_rem;
      LinearLayout llRem = ViewBindings.findChildViewById(rootView, id);
      if (llRem == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_wake;
      LinearLayout llWake = ViewBindings.findChildViewById(rootView, id);
      if (llWake == null) {
        break missingId;
      }

      id = R.id.pb_deep_sleep_assess;
      ProgressBar pbDeepSleepAssess = ViewBindings.findChildViewById(rootView, id);
      if (pbDeepSleepAssess == null) {
        break missingId;
      }

      id = R.id.pb_sleep_duration_assess;
      ProgressBar pbSleepDurationAssess = ViewBindings.findChildViewById(rootView, id);
      if (pbSleepDurationAssess == null) {
        break missingId;
      }

      id = R.id.pb_sleep_efficiency_assess;
      ProgressBar pbSleepEfficiencyAssess = ViewBindings.findChildViewById(rootView, id);
      if (pbSleepEfficiencyAssess == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tv_avg_deep_h;
      DinFontTextView tvAvgDeepH = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgDeepH == null) {
        break missingId;
      }

      id = R.id.tv_avg_light_h;
      DinFontTextView tvAvgLightH = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgLightH == null) {
        break missingId;
      }

      id = R.id.tv_avg_rem_h;
      DinFontTextView tvAvgRemH = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRemH == null) {
        break missingId;
      }

      id = R.id.tv_avg_wake_h;
      DinFontTextView tvAvgWakeH = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgWakeH == null) {
        break missingId;
      }

      id = R.id.tv_deep_sleep_assess_status;
      DinFontTextView tvDeepSleepAssessStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleepAssessStatus == null) {
        break missingId;
      }

      id = R.id.tv_h;
      DinFontTextView tvH = ViewBindings.findChildViewById(rootView, id);
      if (tvH == null) {
        break missingId;
      }

      id = R.id.tv_h_unit;
      DinFontTextView tvHUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHUnit == null) {
        break missingId;
      }

      id = R.id.tv_m;
      DinFontTextView tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tv_m_unit;
      DinFontTextView tvMUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMUnit == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      DinFontTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_score_status;
      DinFontTextView tvScoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreStatus == null) {
        break missingId;
      }

      id = R.id.tv_score_tip;
      DinFontTextView tvScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTip == null) {
        break missingId;
      }

      id = R.id.tv_sleep_duration_assess_status;
      DinFontTextView tvSleepDurationAssessStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDurationAssessStatus == null) {
        break missingId;
      }

      id = R.id.tv_sleep_efficiency_assess_status;
      DinFontTextView tvSleepEfficiencyAssessStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEfficiencyAssessStatus == null) {
        break missingId;
      }

      id = R.id.tv_sleep_efficiency_ratio;
      DinFontTextView tvSleepEfficiencyRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEfficiencyRatio == null) {
        break missingId;
      }

      id = R.id.tv_sleep_score;
      DinFontTextView tvSleepScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepScore == null) {
        break missingId;
      }

      id = R.id.tv_sleep_status;
      DinFontTextView tvSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      DinFontTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast still throws ClassCastException
      // if the root is not a LinearLayout, even though all of its children were found.
      return new FragmentSleepMonthDetailBinding((LinearLayout) rootView, barChart, bcMonthSleep,
          cvSleepScoreProgress, gestureRollView, binding_includeCalender, ivEmote, ivSleepCalendar,
          llDeep, llLight, llRem, llTime, llWake, pbDeepSleepAssess, pbSleepDurationAssess,
          pbSleepEfficiencyAssess, pieChart, tvAvgDeepH, tvAvgLightH, tvAvgRemH, tvAvgWakeH,
          tvDeepSleepAssessStatus, tvH, tvHUnit, tvM, tvMUnit, tvNoData, tvScoreStatus,
          tvScoreTip, tvSleepDurationAssessStatus, tvSleepEfficiencyAssessStatus,
          tvSleepEfficiencyRatio, tvSleepScore, tvSleepStatus, tvStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view in readable form, for example ending in id/tv_status, instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a dedicated exception type; the
    // method either returns a complete binding or throws, never anything in between.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
