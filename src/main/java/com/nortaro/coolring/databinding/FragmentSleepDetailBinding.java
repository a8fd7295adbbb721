/*
 * Holds typed references to every view of the fragment_sleep_detail layout, so calling code can
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * two inflate overloads or passes an already inflated tree to bind. Both paths end in bind, which
 * finds each required view by id, wraps the included date selector in its own binding, and passes
 * everything to the private constructor. Because bind is the only caller of that constructor and
 * checks each lookup for null first, every public field of a returned instance refers to a real
 * view. If any view is absent, bind stops at the first one in its fixed order and throws a
 * NullPointerException naming that resource, so no partly filled binding is ever returned.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.nortaro.commonlib.refreshlayout.layout.SmartRefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.header.ClassicsHeader;
import com.nortaro.commonlib.widget.CircleView;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.SleepDataViewNew;

/**
 * Implements ViewBinding, whose required method getRoot returns the outer LinearLayout here. All
 * fields are final and set once in the constructor, so a binding stays tied to one inflated view
 * tree for its whole life, and a freshly inflated tree needs a new binding.
 */
public final class FragmentSleepDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
   * contract to LinearLayout. bind casts its argument to this type, so the outermost element of
   * the layout must be a LinearLayout or binding fails with a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalBarChart barChart;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ClassicsHeader classics;

  @NonNull
  public final CircleView cvSleepScoreProgress;

  /**
   * Holds the binding of the included date selector rather than its root View, so the views inside
   * the include are reached as fields of that nested binding. bind builds it from the view found
   * under R.id.includeCalender.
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
  public final LinearLayout llDurationView;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llNapDuration;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llRem;

  @NonNull
  public final LinearLayout llSleepStartEnd;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTouch;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final LinearLayout llWake;

  @NonNull
  public final ProgressBar pbDeepSleepAssess;

  @NonNull
  public final ProgressBar pbSleepDurationAssess;

  @NonNull
  public final ProgressBar pbSleepEfficiencyAssess;

  @NonNull
  public final ProgressBar pbSleepProgress;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSleepAllView;

  @NonNull
  public final RelativeLayout rlSleepTop;

  @NonNull
  public final RecyclerView rvNapSleep;

  @NonNull
  public final SleepDataViewNew sdv;

  /**
   * Declared as AppCompatImageView, unlike ivEmote and ivSleepCalendar, which are plain ImageView.
   * findChildViewById returns whatever type the caller asks for, so if the element's class in the
   * layout stops matching a field's declared type, the mismatch shows up as a ClassCastException
   * inside bind rather than at compile time.
   */
  @NonNull
  public final AppCompatImageView sdvBg;

  @NonNull
  public final RecyclerView sleepRvDate;

  @NonNull
  public final RecyclerView sleepRvFragment;

  @NonNull
  public final DinFontTextView tvDeepH;

  @NonNull
  public final DinFontTextView tvDeepSleepAssessStatus;

  @NonNull
  public final DinFontTextView tvDuration;

  @NonNull
  public final DinFontTextView tvFallingAsleep;

  @NonNull
  public final DinFontTextView tvH;

  @NonNull
  public final DinFontTextView tvHNapUnit;

  @NonNull
  public final DinFontTextView tvHUnit;

  @NonNull
  public final DinFontTextView tvLightH;

  @NonNull
  public final DinFontTextView tvM;

  @NonNull
  public final DinFontTextView tvMNapUnit;

  @NonNull
  public final DinFontTextView tvMUnit;

  @NonNull
  public final DinFontTextView tvNapH;

  @NonNull
  public final DinFontTextView tvNapM;

  @NonNull
  public final DinFontTextView tvNoData;

  @NonNull
  public final DinFontTextView tvRemH;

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
  public final DinFontTextView tvSleepTotalTitle;

  @NonNull
  public final DinFontTextView tvSleepType;

  @NonNull
  public final DinFontTextView tvSleepTypeTime;

  /**
   * The only text field typed as plain TextView, while all the others are DinFontTextView. If the
   * element's class in the layout changes, this declaration, the constructor parameter and the
   * local in bind must change with it, or the assignment in bind fails at run time.
   */
  @NonNull
  public final TextView tvStandardTime;

  @NonNull
  public final DinFontTextView tvStatus;

  @NonNull
  public final DinFontTextView tvTypeH;

  @NonNull
  public final DinFontTextView tvTypeHUnit;

  @NonNull
  public final DinFontTextView tvTypeM;

  @NonNull
  public final DinFontTextView tvTypeMUnit;

  @NonNull
  public final DinFontTextView tvWakeH;

  @NonNull
  public final DinFontTextView tvWakeUp;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check. The parameter order must stay in step with the argument list at the end of bind.
   * Many neighbouring parameters share a type, so a swapped pair would still compile yet point
   * fields at the wrong views.
   */
  private FragmentSleepDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBarChart barChart, @NonNull ConstraintLayout clProgress,
      @NonNull ClassicsHeader classics, @NonNull CircleView cvSleepScoreProgress,
      @NonNull LayoutDateSelectorBinding includeCalender, @NonNull ImageView ivEmote,
      @NonNull ImageView ivSleepCalendar, @NonNull LinearLayout llDeep,
      @NonNull LinearLayout llDurationView, @NonNull LinearLayout llLight,
      @NonNull LinearLayout llNapDuration, @NonNull LinearLayout llOne, @NonNull LinearLayout llRem,
      @NonNull LinearLayout llSleepStartEnd, @NonNull LinearLayout llThree,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llTouch, @NonNull LinearLayout llTwo,
      @NonNull LinearLayout llWake, @NonNull ProgressBar pbDeepSleepAssess,
      @NonNull ProgressBar pbSleepDurationAssess, @NonNull ProgressBar pbSleepEfficiencyAssess,
      @NonNull ProgressBar pbSleepProgress, @NonNull PieChart pieChart,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlSleepAllView,
      @NonNull RelativeLayout rlSleepTop, @NonNull RecyclerView rvNapSleep,
      @NonNull SleepDataViewNew sdv, @NonNull AppCompatImageView sdvBg,
      @NonNull RecyclerView sleepRvDate, @NonNull RecyclerView sleepRvFragment,
      @NonNull DinFontTextView tvDeepH, @NonNull DinFontTextView tvDeepSleepAssessStatus,
      @NonNull DinFontTextView tvDuration, @NonNull DinFontTextView tvFallingAsleep,
      @NonNull DinFontTextView tvH, @NonNull DinFontTextView tvHNapUnit,
      @NonNull DinFontTextView tvHUnit, @NonNull DinFontTextView tvLightH,
      @NonNull DinFontTextView tvM, @NonNull DinFontTextView tvMNapUnit,
      @NonNull DinFontTextView tvMUnit, @NonNull DinFontTextView tvNapH,
      @NonNull DinFontTextView tvNapM, @NonNull DinFontTextView tvNoData,
      @NonNull DinFontTextView tvRemH, @NonNull DinFontTextView tvScoreStatus,
      @NonNull DinFontTextView tvScoreTip, @NonNull DinFontTextView tvSleepDurationAssessStatus,
      @NonNull DinFontTextView tvSleepEfficiencyAssessStatus,
      @NonNull DinFontTextView tvSleepEfficiencyRatio, @NonNull DinFontTextView tvSleepScore,
      @NonNull DinFontTextView tvSleepTotalTitle, @NonNull DinFontTextView tvSleepType,
      @NonNull DinFontTextView tvSleepTypeTime, @NonNull TextView tvStandardTime,
      @NonNull DinFontTextView tvStatus, @NonNull DinFontTextView tvTypeH,
      @NonNull DinFontTextView tvTypeHUnit, @NonNull DinFontTextView tvTypeM,
      @NonNull DinFontTextView tvTypeMUnit, @NonNull DinFontTextView tvWakeH,
      @NonNull DinFontTextView tvWakeUp) {
    // Plain reference assignments with no copying or checks. The fields alias the live views, so
    // changes made through them show on screen directly.
    this.rootView = rootView;
    this.barChart = barChart;
    this.clProgress = clProgress;
    this.classics = classics;
    this.cvSleepScoreProgress = cvSleepScoreProgress;
    this.includeCalender = includeCalender;
    this.ivEmote = ivEmote;
    this.ivSleepCalendar = ivSleepCalendar;
    this.llDeep = llDeep;
    this.llDurationView = llDurationView;
    this.llLight = llLight;
    this.llNapDuration = llNapDuration;
    this.llOne = llOne;
    this.llRem = llRem;
    this.llSleepStartEnd = llSleepStartEnd;
    this.llThree = llThree;
    this.llTime = llTime;
    this.llTouch = llTouch;
    this.llTwo = llTwo;
    this.llWake = llWake;
    this.pbDeepSleepAssess = pbDeepSleepAssess;
    this.pbSleepDurationAssess = pbSleepDurationAssess;
    this.pbSleepEfficiencyAssess = pbSleepEfficiencyAssess;
    this.pbSleepProgress = pbSleepProgress;
    this.pieChart = pieChart;
    this.refreshLayout = refreshLayout;
    this.rlSleepAllView = rlSleepAllView;
    this.rlSleepTop = rlSleepTop;
    this.rvNapSleep = rvNapSleep;
    this.sdv = sdv;
    this.sdvBg = sdvBg;
    this.sleepRvDate = sleepRvDate;
    this.sleepRvFragment = sleepRvFragment;
    this.tvDeepH = tvDeepH;
    this.tvDeepSleepAssessStatus = tvDeepSleepAssessStatus;
    this.tvDuration = tvDuration;
    this.tvFallingAsleep = tvFallingAsleep;
    this.tvH = tvH;
    this.tvHNapUnit = tvHNapUnit;
    this.tvHUnit = tvHUnit;
    this.tvLightH = tvLightH;
    this.tvM = tvM;
    this.tvMNapUnit = tvMNapUnit;
    this.tvMUnit = tvMUnit;
    this.tvNapH = tvNapH;
    this.tvNapM = tvNapM;
    this.tvNoData = tvNoData;
    this.tvRemH = tvRemH;
    this.tvScoreStatus = tvScoreStatus;
    this.tvScoreTip = tvScoreTip;
    this.tvSleepDurationAssessStatus = tvSleepDurationAssessStatus;
    this.tvSleepEfficiencyAssessStatus = tvSleepEfficiencyAssessStatus;
    this.tvSleepEfficiencyRatio = tvSleepEfficiencyRatio;
    this.tvSleepScore = tvSleepScore;
    this.tvSleepTotalTitle = tvSleepTotalTitle;
    this.tvSleepType = tvSleepType;
    this.tvSleepTypeTime = tvSleepTypeTime;
    this.tvStandardTime = tvStandardTime;
    this.tvStatus = tvStatus;
    this.tvTypeH = tvTypeH;
    this.tvTypeHUnit = tvTypeHUnit;
    this.tvTypeM = tvTypeM;
    this.tvTypeMUnit = tvTypeMUnit;
    this.tvWakeH = tvWakeH;
    this.tvWakeUp = tvWakeUp;
  }

  /**
   * Returns the same object that bind received as rootView, so the binding's root and the top of
   * the inflated hierarchy are one object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The layout parameters of the root element are
   * therefore not resolved against any container, and the caller is left to attach the view
   * itself.
   */
  @NonNull
  public static FragmentSleepDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is then
   * called directly with no null check.
   */
  @NonNull
  public static FragmentSleepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when attachment is requested. With a non-null
    // parent the inflater still builds layout parameters from it, and the call returns the layout
    // root itself, which bind needs. Attaching through the inflater would instead return the
    // parent.
    View root = inflater.inflate(R.layout.fragment_sleep_detail, parent, false);
    // Attachment happens here instead, after inflation. With parent null and attachToParent true,
    // this line throws a NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind. If the inflated tree lacks a required view, the exception is thrown after
    // the view may already have been added to parent above.
    return bind(root);
  }

  /**
   * Also serves trees inflated elsewhere, for example by a fragment's own inflation. The argument
   * must be the layout's root LinearLayout, not a view inside it.
   */
  @NonNull
  public static FragmentSleepDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource id in id before searching, so when a null result breaks out
    // of the labelled block, id still names the view that was missing. Lookups run in field order
    // and stop at the first failure. For example, if both bar_chart and pieChart were missing,
    // only bar_chart would be reported.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, so an id placed on the root element would not be found this way.
      id = R.id.bar_chart;
      HorizontalBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.classics;
      ClassicsHeader classics = ViewBindings.findChildViewById(rootView, id);
      if (classics == null) {
        break missingId;
      }

      id = R.id.cv_sleep_score_progress;
      CircleView cvSleepScoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvSleepScoreProgress == null) {
        break missingId;
      }

      // Fetched as a plain View because its concrete type is left to the nested binding created
      // just below.
      id = R.id.includeCalender;
      View includeCalender = ViewBindings.findChildViewById(rootView, id);
      if (includeCalender == null) {
        break missingId;
      }
      // Runs only after the include's root has passed its null check, so the nested bind never
      // receives null. Because it sits at this point in the sequence, whatever the nested bind
      // does with the included views happens before ivEmote and the later views are looked up.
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

      id = R.id.ll_duration_view;
      LinearLayout llDurationView = ViewBindings.findChildViewById(rootView, id);
      if (llDurationView == null) {
        break missingId;
      }

      id = R.id.ll_light;
      LinearLayout llLight = ViewBindings.findChildViewById(rootView, id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.ll_nap_duration;
      LinearLayout llNapDuration = ViewBindings.findChildViewById(rootView, id);
      if (llNapDuration == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_rem;
      LinearLayout llRem = ViewBindings.findChildViewById(rootView, id);
      if (llRem == null) {
        break missingId;
      }

      id = R.id.ll_sleep_start_end;
      LinearLayout llSleepStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (llSleepStartEnd == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      // Resource names here mix camelCase, such as llTime, pieChart, refreshLayout and
      // includeCalender, with snake_case. Each R.id constant must match its resource id exactly,
      // so renaming an id in the layout requires the matching change here.
      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_touch;
      LinearLayout llTouch = ViewBindings.findChildViewById(rootView, id);
      if (llTouch == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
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

      id = R.id.pb_sleep_progress;
      ProgressBar pbSleepProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbSleepProgress == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_sleep_all_view;
      RelativeLayout rlSleepAllView = ViewBindings.findChildViewById(rootView, id);
      if (rlSleepAllView == null) {
        break missingId;
      }

      id = R.id.rl_sleep_top;
      RelativeLayout rlSleepTop = ViewBindings.findChildViewById(rootView, id);
      if (rlSleepTop == null) {
        break missingId;
      }

      id = R.id.rv_nap_sleep;
      RecyclerView rvNapSleep = ViewBindings.findChildViewById(rootView, id);
      if (rvNapSleep == null) {
        break missingId;
      }

      id = R.id.sdv;
      SleepDataViewNew sdv = ViewBindings.findChildViewById(rootView, id);
      if (sdv == null) {
        break missingId;
      }

      id = R.id.sdv_bg;
      AppCompatImageView sdvBg = ViewBindings.findChildViewById(rootView, id);
      if (sdvBg == null) {
        break missingId;
      }

      id = R.id.sleep_rv_date;
      RecyclerView sleepRvDate = ViewBindings.findChildViewById(rootView, id);
      if (sleepRvDate == null) {
        break missingId;
      }

      id = R.id.sleep_rv_fragment;
      RecyclerView sleepRvFragment = ViewBindings.findChildViewById(rootView, id);
      if (sleepRvFragment == null) {
        break missingId;
      }

      id = R.id.tv_deep_h;
      DinFontTextView tvDeepH = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepH == null) {
        break missingId;
      }

      id = R.id.tv_deep_sleep_assess_status;
      DinFontTextView tvDeepSleepAssessStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleepAssessStatus == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      DinFontTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_falling_asleep;
      DinFontTextView tvFallingAsleep = ViewBindings.findChildViewById(rootView, id);
      if (tvFallingAsleep == null) {
        break missingId;
      }

      id = R.id.tv_h;
      DinFontTextView tvH = ViewBindings.findChildViewById(rootView, id);
      if (tvH == null) {
        break missingId;
      }

      id = R.id.tv_h_nap_unit;
      DinFontTextView tvHNapUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHNapUnit == null) {
        break missingId;
      }

      id = R.id.tv_h_unit;
      DinFontTextView tvHUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHUnit == null) {
        break missingId;
      }

      id = R.id.tv_light_h;
      DinFontTextView tvLightH = ViewBindings.findChildViewById(rootView, id);
      if (tvLightH == null) {
        break missingId;
      }

      id = R.id.tv_m;
      DinFontTextView tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tv_m_nap_unit;
      DinFontTextView tvMNapUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMNapUnit == null) {
        break missingId;
      }

      id = R.id.tv_m_unit;
      DinFontTextView tvMUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMUnit == null) {
        break missingId;
      }

      id = R.id.tv_nap_h;
      DinFontTextView tvNapH = ViewBindings.findChildViewById(rootView, id);
      if (tvNapH == null) {
        break missingId;
      }

      id = R.id.tv_nap_m;
      DinFontTextView tvNapM = ViewBindings.findChildViewById(rootView, id);
      if (tvNapM == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      DinFontTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_rem_h;
      DinFontTextView tvRemH = ViewBindings.findChildViewById(rootView, id);
      if (tvRemH == null) {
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

      id = R.id.tv_sleep_total_title;
      DinFontTextView tvSleepTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_sleep_type;
      DinFontTextView tvSleepType = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepType == null) {
        break missingId;
      }

      id = R.id.tv_sleep_type_time;
      DinFontTextView tvSleepTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTypeTime == null) {
        break missingId;
      }

      id = R.id.tv_standard_time;
      TextView tvStandardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      DinFontTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type_h;
      DinFontTextView tvTypeH = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeH == null) {
        break missingId;
      }

      id = R.id.tv_type_h_unit;
      DinFontTextView tvTypeHUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeHUnit == null) {
        break missingId;
      }

      id = R.id.tv_type_m;
      DinFontTextView tvTypeM = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeM == null) {
        break missingId;
      }

      id = R.id.tv_type_m_unit;
      DinFontTextView tvTypeMUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeMUnit == null) {
        break missingId;
      }

      id = R.id.tv_wake_h;
      DinFontTextView tvWakeH = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeH == null) {
        break missingId;
      }

      // Last lookup in the chain. Getting past this check means every required view was found, and
      // id is no longer read.
      id = R.id.tv_wake_up;
      DinFontTextView tvWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeUp == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all the lookups. A root of
      // the wrong ViewGroup type with every child present therefore surfaces as a
      // ClassCastException. A root that is not a ViewGroup at all makes the first lookup return
      // null, so bar_chart is reported as missing instead.
      return new FragmentSleepDetailBinding((LinearLayout) rootView, barChart, clProgress, classics,
          cvSleepScoreProgress, binding_includeCalender, ivEmote, ivSleepCalendar, llDeep,
          llDurationView, llLight, llNapDuration, llOne, llRem, llSleepStartEnd, llThree, llTime,
          llTouch, llTwo, llWake, pbDeepSleepAssess, pbSleepDurationAssess, pbSleepEfficiencyAssess,
          pbSleepProgress, pieChart, refreshLayout, rlSleepAllView, rlSleepTop, rvNapSleep, sdv,
          sdvBg, sleepRvDate, sleepRvFragment, tvDeepH, tvDeepSleepAssessStatus, tvDuration,
          tvFallingAsleep, tvH, tvHNapUnit, tvHUnit, tvLightH, tvM, tvMNapUnit, tvMUnit, tvNapH,
          tvNapM, tvNoData, tvRemH, tvScoreStatus, tvScoreTip, tvSleepDurationAssessStatus,
          tvSleepEfficiencyAssessStatus, tvSleepEfficiencyRatio, tvSleepScore, tvSleepTotalTitle,
          tvSleepType, tvSleepTypeTime, tvStandardTime, tvStatus, tvTypeH, tvTypeHUnit, tvTypeM,
          tvTypeMUnit, tvWakeH, tvWakeUp);
    }
    // The code reaches this point only by a break out of missingId. A normal run returns from
    // inside the block. The local variable has the same name as the label, which is legal because
    // Java keeps labels in their own namespace. The message comes out like "Missing required view
    // with ID: com.nortaro.coolring:id/bar_chart", in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing view. Neither bind nor inflate
    // catches the exception, so it reaches the caller. When inflate was called with attachToParent
    // true, the inflated view stays added to parent even though no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
