/*
 * Holds typed references to the views of the weekly sleep detail layout, so screen code can reach
 * its charts, score ring, progress bars and text fields without repeated lookups. A caller gets an
 * instance from inflate, which inflates R.layout.fragment_sleep_week_detail and passes the root to
 * bind, or calls bind directly on a view that is already inflated. bind finds each child by ID in
 * a fixed order and wraps the included date selector in its own binding. Only after every lookup
 * succeeds does it call the private constructor. A missing view stops binding with a
 * NullPointerException that names the resource.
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
 * Instances only hold references: every field is final and set once in the constructor, so a
 * binding never switches to a different view after it is built.
 */
public final class FragmentSleepWeekDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with ClassCastException, and only after all child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.bar_chart. The screen code, not this class, decides what data it shows.
   */
  @NonNull
  public final HorizontalBarChart barChart;

  /**
   * 周睡眠图表
   */
  @NonNull
  public final BarChart bcWeekSleep;

  /**
   * 睡眠得分
   */
  @NonNull
  public final CircleView cvSleepScoreProgress;

  /**
   * A widget from the common library, found under R.id.gestureRollView. Its behaviour is defined
   * there, not here.
   */
  @NonNull
  public final GestureRollView gestureRollView;

  /**
   * 查询时间段
   */
  @NonNull
  public final LayoutDateSelectorBinding includeCalender;

  @NonNull
  public final ImageView ivEmote;

  /**
   * 日历icon
   */
  @NonNull
  public final ImageView ivSleepCalendar;

  /**
   * The five row containers, llDeep through llWake, are bound as plain LinearLayouts, so callers
   * get only the general ViewGroup API for them.
   */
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

  /**
   * The three assessment ProgressBars are platform widgets. Their range and current value come
   * from the layout XML and the screen code, not from this class.
   */
  @NonNull
  public final ProgressBar pbDeepSleepAssess;

  @NonNull
  public final ProgressBar pbSleepDurationAssess;

  @NonNull
  public final ProgressBar pbSleepEfficiencyAssess;

  @NonNull
  public final PieChart pieChart;

  /**
   * 深睡眠时长
   */
  @NonNull
  public final DinFontTextView tvAvgDeepH;

  /**
   * 浅睡眠时长
   */
  @NonNull
  public final DinFontTextView tvAvgLightH;

  /**
   * 快速眼动时长
   */
  @NonNull
  public final DinFontTextView tvAvgRemH;

  /**
   * 醒睡眠时长
   */
  @NonNull
  public final DinFontTextView tvAvgWakeH;

  @NonNull
  public final DinFontTextView tvDeepSleepAssessStatus;

  /**
   * tvH, tvHUnit, tvM and tvMUnit are four separate views, so a number and its unit label can be
   * set, styled or hidden independently.
   */
  @NonNull
  public final DinFontTextView tvH;

  @NonNull
  public final DinFontTextView tvHUnit;

  @NonNull
  public final DinFontTextView tvM;

  @NonNull
  public final DinFontTextView tvMUnit;

  /**
   * 无数据
   */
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

  /**
   * 睡眠得分
   */
  @NonNull
  public final DinFontTextView tvSleepScore;

  /**
   * 睡眠状态
   */
  @NonNull
  public final DinFontTextView tvSleepStatus;

  @NonNull
  public final DinFontTextView tvStatus;

  /**
   * Private: only bind calls it, and only after every lookup has succeeded. Many parameters share
   * the type DinFontTextView, so if two arguments in bind's call swap places, the code still
   * compiles but wires the wrong view to a field.
   */
  private FragmentSleepWeekDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBarChart barChart, @NonNull BarChart bcWeekSleep,
      @NonNull CircleView cvSleepScoreProgress, @NonNull GestureRollView gestureRollView,
      @NonNull LayoutDateSelectorBinding includeCalender, @NonNull ImageView ivEmote,
      @NonNull ImageView ivSleepCalendar, @NonNull LinearLayout llDeep,
      @NonNull LinearLayout llLight, @NonNull LinearLayout llRem, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llWake, @NonNull ProgressBar pbDeepSleepAssess,
      @NonNull ProgressBar pbSleepDurationAssess, @NonNull ProgressBar pbSleepEfficiencyAssess,
      @NonNull PieChart pieChart, @NonNull DinFontTextView tvAvgDeepH,
      @NonNull DinFontTextView tvAvgLightH, @NonNull DinFontTextView tvAvgRemH,
      @NonNull DinFontTextView tvAvgWakeH, @NonNull DinFontTextView tvDeepSleepAssessStatus,
      @NonNull DinFontTextView tvH, @NonNull DinFontTextView tvHUnit, @NonNull DinFontTextView tvM,
      @NonNull DinFontTextView tvMUnit, @NonNull DinFontTextView tvNoData,
      @NonNull DinFontTextView tvScoreStatus, @NonNull DinFontTextView tvScoreTip,
      @NonNull DinFontTextView tvSleepDurationAssessStatus,
      @NonNull DinFontTextView tvSleepEfficiencyAssessStatus,
      @NonNull DinFontTextView tvSleepEfficiencyRatio, @NonNull DinFontTextView tvSleepScore,
      @NonNull DinFontTextView tvSleepStatus, @NonNull DinFontTextView tvStatus) {
    // Stores references only. The views still belong to the inflated hierarchy under rootView.
    this.rootView = rootView;
    this.barChart = barChart;
    this.bcWeekSleep = bcWeekSleep;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind. This is the view a caller attaches or hands
    // back as the screen's content.
    return rootView;
  }

  @NonNull
  public static FragmentSleepWeekDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepWeekDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent.
    // If true were passed here, inflate would return parent, and bind would search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_sleep_week_detail, parent, false);
    // Attaching is done by hand after inflation so that bind still receives the layout root. When
    // attachToParent is true, a non-null parent is required, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root either way, so every inflate path gives the same fully checked
    // binding.
    return bind(root);
  }

  @NonNull
  public static FragmentSleepWeekDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID being searched, so
    // the code after the block can report it. Reaching the return inside the block skips the
    // throw.
    missingId: {
      // Lookups run in the order written and stop at the first failure. For example, if both
      // bc_weekSleep and tv_status are absent, only bc_weekSleep is reported, because the later
      // check is never reached.
      id = R.id.bar_chart;
      // ViewBindings.findChildViewById searches the views under rootView, so a matching ID on
      // rootView itself is not found.
      HorizontalBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.bc_weekSleep;
      BarChart bcWeekSleep = ViewBindings.findChildViewById(rootView, id);
      if (bcWeekSleep == null) {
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

      // The include is located as a plain View, because its type is whatever root the included
      // layout declares.
      id = R.id.includeCalender;
      View includeCalender = ViewBindings.findChildViewById(rootView, id);
      if (includeCalender == null) {
        break missingId;
      }
      // The included date selector gets its own binding here, in the middle of the sequence. Any
      // failure inside that binding therefore surfaces before the views listed after it are
      // checked.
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

      // Every local variable is known to be non-null at this point, which the constructor's
      // @NonNull parameters rely on. The cast is the last step that can still fail.
      return new FragmentSleepWeekDetailBinding((LinearLayout) rootView, barChart, bcWeekSleep,
          cvSleepScoreProgress, gestureRollView, binding_includeCalender, ivEmote, ivSleepCalendar,
          llDeep, llLight, llRem, llTime, llWake, pbDeepSleepAssess, pbSleepDurationAssess,
          pbSleepEfficiencyAssess, pieChart, tvAvgDeepH, tvAvgLightH, tvAvgRemH, tvAvgWakeH,
          tvDeepSleepAssessStatus, tvH, tvHUnit, tvM, tvMUnit, tvNoData, tvScoreStatus, tvScoreTip,
          tvSleepDurationAssessStatus, tvSleepEfficiencyAssessStatus, tvSleepEfficiencyRatio,
          tvSleepScore, tvSleepStatus, tvStatus);
    }
    // getResourceName turns the numeric ID into its readable resource name. For example, a missing
    // tv_no_data gives a message ending in id/tv_no_data rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after the labeled block has been left through a break. A successful bind never
    // reaches this line because it returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
