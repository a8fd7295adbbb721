/*
 * Binds the recovery-report layout. It inflates the layout or takes a root that is already
 * inflated, looks up each required child by ID, and keeps each one in a public final field so
 * callers reach views without findViewById. Every inflate path ends in bind, and bind is the only
 * way to reach the private constructor, so a binding exists only when every required view was
 * found. Otherwise bind throws, naming the first missing ID. The root must be a LinearLayout, and
 * getRoot returns it.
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

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.ProgressHalfCircleView;
import com.nortaro.coolring.widget.ExpandableTextView;
import com.nortaro.coolring.widget.SleepScoreView;
import com.nortaro.coolring.R;

/**
 * Binding for activity_recovery_report, written by hand in the generator's form (the generated
 * class is missing). The root has no ID and is taken by cast.
 */
public final class ActivityRecoveryReportBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot. It is typed as LinearLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this is a nested binding for the included title layout, so its own
   * views are reached through it rather than directly.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  /**
   * Each field name is its XML ID in camelCase: iv_1 becomes iv1 and ll_sop2_item becomes
   * llSop2Item. Renaming an ID in the layout means changing the matching lookup in bind too.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivActivityScoreBg;

  @NonNull
  public final ImageView ivBoxyIcon;

  @NonNull
  public final ImageView ivEmote;

  @NonNull
  public final ImageView ivHrIcon;

  @NonNull
  public final ImageView ivSleepStatus;

  /**
   * A LinearLayout inside the layout, separate from the root; bind finds it by ID like the other
   * children.
   */
  @NonNull
  public final LinearLayout llHrItem;

  @NonNull
  public final LinearLayout llSop2Item;

  @NonNull
  public final ProgressHalfCircleView pcv;

  @NonNull
  public final SleepScoreView sv;

  /**
   * Most text fields are DinFontTextView, and the lookups in bind cast to that class. A plain
   * TextView in the layout under one of these IDs would therefore fail.
   */
  @NonNull
  public final DinFontTextView tvActivitiesAdvice;

  @NonNull
  public final DinFontTextView tvActivityConsumption;

  @NonNull
  public final DinFontTextView tvActivityScore;

  @NonNull
  public final DinFontTextView tvActivitySteps;

  @NonNull
  public final DinFontTextView tvAvgBloodOxygen;

  @NonNull
  public final DinFontTextView tvAvgHeartRate;

  @NonNull
  public final DinFontTextView tvBloodOxygenAdvice;

  @NonNull
  public final DinFontTextView tvBoxyUnit;

  @NonNull
  public final DinFontTextView tvExerciseCount;

  @NonNull
  public final DinFontTextView tvExerciseDuration;

  @NonNull
  public final DinFontTextView tvHeartRateAdvice;

  @NonNull
  public final DinFontTextView tvHrUnit;

  @NonNull
  public final DinFontTextView tvMaxBloodOxygen;

  @NonNull
  public final DinFontTextView tvMaxHeartRate;

  @NonNull
  public final DinFontTextView tvMinBloodOxygen;

  @NonNull
  public final DinFontTextView tvMinHeartRate;

  @NonNull
  public final DinFontTextView tvPreviousDayActivity;

  @NonNull
  public final DinFontTextView tvPreviousDayBloodoxygen;

  @NonNull
  public final DinFontTextView tvPreviousDayHeartRate;

  @NonNull
  public final DinFontTextView tvRecoveryScore;

  @NonNull
  public final DinFontTextView tvRestingHeartRate;

  @NonNull
  public final DinFontTextView tvSleepAdvice;

  @NonNull
  public final DinFontTextView tvSleepEfficiency;

  @NonNull
  public final DinFontTextView tvSleepStartTime;

  @NonNull
  public final DinFontTextView tvSleepTotalScore;

  @NonNull
  public final DinFontTextView tvSleepTotalTime;

  @NonNull
  public final DinFontTextView tvTimeData;

  /**
   * The only ExpandableTextView among the text fields. The view at tv_total_score_advice must be
   * of that class, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvTotalScoreAdvice;

  @NonNull
  public final DinFontTextView tvTotalScoreAdviceTitle;

  @NonNull
  public final DinFontTextView tvTotalScoreStatus;

  /**
   * Field declarations, constructor parameters and the lookups in bind all run in alphabetical
   * order of the IDs, which keeps the long argument list easy to check against them.
   */
  @NonNull
  public final DinFontTextView tvTotalScoreTip;

  /**
   * Private, and each argument is stored as given in its field, so callers see exactly the views
   * bind found.
   */
  private ActivityRecoveryReportBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding includeTitle,
      @NonNull ImageView iv1,
      @NonNull ImageView iv2,
      @NonNull ImageView iv3,
      @NonNull ImageView ivActivityScoreBg,
      @NonNull ImageView ivBoxyIcon,
      @NonNull ImageView ivEmote,
      @NonNull ImageView ivHrIcon,
      @NonNull ImageView ivSleepStatus,
      @NonNull LinearLayout llHrItem,
      @NonNull LinearLayout llSop2Item,
      @NonNull ProgressHalfCircleView pcv,
      @NonNull SleepScoreView sv,
      @NonNull DinFontTextView tvActivitiesAdvice,
      @NonNull DinFontTextView tvActivityConsumption,
      @NonNull DinFontTextView tvActivityScore,
      @NonNull DinFontTextView tvActivitySteps,
      @NonNull DinFontTextView tvAvgBloodOxygen,
      @NonNull DinFontTextView tvAvgHeartRate,
      @NonNull DinFontTextView tvBloodOxygenAdvice,
      @NonNull DinFontTextView tvBoxyUnit,
      @NonNull DinFontTextView tvExerciseCount,
      @NonNull DinFontTextView tvExerciseDuration,
      @NonNull DinFontTextView tvHeartRateAdvice,
      @NonNull DinFontTextView tvHrUnit,
      @NonNull DinFontTextView tvMaxBloodOxygen,
      @NonNull DinFontTextView tvMaxHeartRate,
      @NonNull DinFontTextView tvMinBloodOxygen,
      @NonNull DinFontTextView tvMinHeartRate,
      @NonNull DinFontTextView tvPreviousDayActivity,
      @NonNull DinFontTextView tvPreviousDayBloodoxygen,
      @NonNull DinFontTextView tvPreviousDayHeartRate,
      @NonNull DinFontTextView tvRecoveryScore,
      @NonNull DinFontTextView tvRestingHeartRate,
      @NonNull DinFontTextView tvSleepAdvice,
      @NonNull DinFontTextView tvSleepEfficiency,
      @NonNull DinFontTextView tvSleepStartTime,
      @NonNull DinFontTextView tvSleepTotalScore,
      @NonNull DinFontTextView tvSleepTotalTime,
      @NonNull DinFontTextView tvTimeData,
      @NonNull ExpandableTextView tvTotalScoreAdvice,
      @NonNull DinFontTextView tvTotalScoreAdviceTitle,
      @NonNull DinFontTextView tvTotalScoreStatus,
      @NonNull DinFontTextView tvTotalScoreTip) {
    // Assigned once here; as final fields they cannot later be swapped for other views.
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivActivityScoreBg = ivActivityScoreBg;
    this.ivBoxyIcon = ivBoxyIcon;
    this.ivEmote = ivEmote;
    this.ivHrIcon = ivHrIcon;
    this.ivSleepStatus = ivSleepStatus;
    this.llHrItem = llHrItem;
    this.llSop2Item = llSop2Item;
    this.pcv = pcv;
    this.sv = sv;
    this.tvActivitiesAdvice = tvActivitiesAdvice;
    this.tvActivityConsumption = tvActivityConsumption;
    this.tvActivityScore = tvActivityScore;
    this.tvActivitySteps = tvActivitySteps;
    this.tvAvgBloodOxygen = tvAvgBloodOxygen;
    this.tvAvgHeartRate = tvAvgHeartRate;
    this.tvBloodOxygenAdvice = tvBloodOxygenAdvice;
    this.tvBoxyUnit = tvBoxyUnit;
    this.tvExerciseCount = tvExerciseCount;
    this.tvExerciseDuration = tvExerciseDuration;
    this.tvHeartRateAdvice = tvHeartRateAdvice;
    this.tvHrUnit = tvHrUnit;
    this.tvMaxBloodOxygen = tvMaxBloodOxygen;
    this.tvMaxHeartRate = tvMaxHeartRate;
    this.tvMinBloodOxygen = tvMinBloodOxygen;
    this.tvMinHeartRate = tvMinHeartRate;
    this.tvPreviousDayActivity = tvPreviousDayActivity;
    this.tvPreviousDayBloodoxygen = tvPreviousDayBloodoxygen;
    this.tvPreviousDayHeartRate = tvPreviousDayHeartRate;
    this.tvRecoveryScore = tvRecoveryScore;
    this.tvRestingHeartRate = tvRestingHeartRate;
    this.tvSleepAdvice = tvSleepAdvice;
    this.tvSleepEfficiency = tvSleepEfficiency;
    this.tvSleepStartTime = tvSleepStartTime;
    this.tvSleepTotalScore = tvSleepTotalScore;
    this.tvSleepTotalTime = tvSleepTotalTime;
    this.tvTimeData = tvTimeData;
    this.tvTotalScoreAdvice = tvTotalScoreAdvice;
    this.tvTotalScoreAdviceTitle = tvTotalScoreAdviceTitle;
    this.tvTotalScoreStatus = tvTotalScoreStatus;
    this.tvTotalScoreTip = tvTotalScoreTip;
  }

  /**
   * Returns the same root object bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes from XML get no LayoutParams until
   * the root is added to some container.
   */
  @NonNull
  public static ActivityRecoveryReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never used for addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflating with true would return the parent instead of the
    // layout's own root. The parent still supplies the root's LayoutParams, and the add happens
    // below.
    View root = inflater.inflate(R.layout.activity_recovery_report, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so the same ID checks apply to newly inflated and existing
    // views.
    return bind(root);
  }

  /**
   * Works on a root that is already inflated. Throws NullPointerException if a required child is
   * missing, and ClassCastException if a child or the root has another class.
   */
  @NonNull
  public static ActivityRecoveryReportBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any missing view breaks out of this labeled block to the throw below; the return inside the
    // block runs only when every lookup succeeds. Lookups go in this fixed order, so when several
    // views are missing, the first one listed is reported.
    missingId: {
      id = R.id.includeTitle;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when nothing has that ID.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's root is bound by TitleViewBinding.bind, which runs its own checks and can
      // itself throw for a view missing inside the title layout.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.iv_1;
      // The generic lookup casts to the declared local type, so a view of another class under this
      // ID fails here with a ClassCastException rather than a null.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_activity_score_bg;
      ImageView ivActivityScoreBg = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityScoreBg == null) {
        break missingId;
      }

      id = R.id.iv_boxy_icon;
      ImageView ivBoxyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxyIcon == null) {
        break missingId;
      }

      id = R.id.iv_emote;
      ImageView ivEmote = ViewBindings.findChildViewById(rootView, id);
      if (ivEmote == null) {
        break missingId;
      }

      id = R.id.iv_hr_icon;
      ImageView ivHrIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHrIcon == null) {
        break missingId;
      }

      id = R.id.iv_sleep_status;
      ImageView ivSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepStatus == null) {
        break missingId;
      }

      // Containers must exist even when hidden; visibility does not affect finding a view by ID.
      id = R.id.ll_hr_item;
      LinearLayout llHrItem = ViewBindings.findChildViewById(rootView, id);
      if (llHrItem == null) {
        break missingId;
      }

      id = R.id.ll_sop2_item;
      LinearLayout llSop2Item = ViewBindings.findChildViewById(rootView, id);
      if (llSop2Item == null) {
        break missingId;
      }

      // Typed as ProgressHalfCircleView, so the view under this ID must be that class or a
      // subclass.
      id = R.id.pcv;
      ProgressHalfCircleView pcv = ViewBindings.findChildViewById(rootView, id);
      if (pcv == null) {
        break missingId;
      }

      // Typed as SleepScoreView; the same class rule applies.
      id = R.id.sv;
      SleepScoreView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_activities_advice;
      DinFontTextView tvActivitiesAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitiesAdvice == null) {
        break missingId;
      }

      id = R.id.tv_activity_consumption;
      DinFontTextView tvActivityConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityConsumption == null) {
        break missingId;
      }

      id = R.id.tv_activity_score;
      DinFontTextView tvActivityScore = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityScore == null) {
        break missingId;
      }

      id = R.id.tv_activity_steps;
      DinFontTextView tvActivitySteps = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySteps == null) {
        break missingId;
      }

      id = R.id.tv_avg_blood_oxygen;
      DinFontTextView tvAvgBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tv_avg_heart_rate;
      DinFontTextView tvAvgHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_blood_oxygen_advice;
      DinFontTextView tvBloodOxygenAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygenAdvice == null) {
        break missingId;
      }

      id = R.id.tv_boxy_unit;
      DinFontTextView tvBoxyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxyUnit == null) {
        break missingId;
      }

      id = R.id.tv_exercise_count;
      DinFontTextView tvExerciseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseCount == null) {
        break missingId;
      }

      id = R.id.tv_exercise_duration;
      DinFontTextView tvExerciseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDuration == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_advice;
      DinFontTextView tvHeartRateAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateAdvice == null) {
        break missingId;
      }

      id = R.id.tv_hr_unit;
      DinFontTextView tvHrUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHrUnit == null) {
        break missingId;
      }

      id = R.id.tv_max_blood_oxygen;
      DinFontTextView tvMaxBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tv_max_heart_rate;
      DinFontTextView tvMaxHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_min_blood_oxygen;
      DinFontTextView tvMinBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tv_min_heart_rate;
      DinFontTextView tvMinHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMinHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_previous_day_activity;
      DinFontTextView tvPreviousDayActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousDayActivity == null) {
        break missingId;
      }

      // This ID has no underscore before oxygen, and the field follows that spelling. Any change
      // to it in the layout must be made here and in the field name together.
      id = R.id.tv_previous_day_bloodoxygen;
      DinFontTextView tvPreviousDayBloodoxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousDayBloodoxygen == null) {
        break missingId;
      }

      id = R.id.tv_previous_day_heart_rate;
      DinFontTextView tvPreviousDayHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousDayHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_recovery_score;
      DinFontTextView tvRecoveryScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryScore == null) {
        break missingId;
      }

      id = R.id.tv_resting_heart_rate;
      DinFontTextView tvRestingHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRestingHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_sleep_advice;
      DinFontTextView tvSleepAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepAdvice == null) {
        break missingId;
      }

      id = R.id.tv_sleep_efficiency;
      DinFontTextView tvSleepEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEfficiency == null) {
        break missingId;
      }

      id = R.id.tv_sleep_start_time;
      DinFontTextView tvSleepStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepStartTime == null) {
        break missingId;
      }

      id = R.id.tv_sleep_total_score;
      DinFontTextView tvSleepTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_sleep_total_time;
      DinFontTextView tvSleepTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_time_data;
      DinFontTextView tvTimeData = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeData == null) {
        break missingId;
      }

      id = R.id.tv_total_score_advice;
      ExpandableTextView tvTotalScoreAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreAdvice == null) {
        break missingId;
      }

      id = R.id.tv_total_score_advice_title;
      DinFontTextView tvTotalScoreAdviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreAdviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_score_status;
      DinFontTextView tvTotalScoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreStatus == null) {
        break missingId;
      }

      // The last lookup; if it succeeds, every required view has been found.
      id = R.id.tv_total_score_tip;
      DinFontTextView tvTotalScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreTip == null) {
        break missingId;
      }

      // The root is cast only after every child check passes, so a missing child is reported
      // before a root of the wrong class. The arguments follow the constructor's parameter order,
      // which must stay in step when a view is added.
      return new ActivityRecoveryReportBinding((LinearLayout) rootView, binding_includeTitle, iv1, iv2, iv3, ivActivityScoreBg, ivBoxyIcon, ivEmote, ivHrIcon, ivSleepStatus, llHrItem, llSop2Item, pcv, sv, tvActivitiesAdvice, tvActivityConsumption, tvActivityScore, tvActivitySteps, tvAvgBloodOxygen, tvAvgHeartRate, tvBloodOxygenAdvice, tvBoxyUnit, tvExerciseCount, tvExerciseDuration, tvHeartRateAdvice, tvHrUnit, tvMaxBloodOxygen, tvMaxHeartRate, tvMinBloodOxygen, tvMinHeartRate, tvPreviousDayActivity, tvPreviousDayBloodoxygen, tvPreviousDayHeartRate, tvRecoveryScore, tvRestingHeartRate, tvSleepAdvice, tvSleepEfficiency, tvSleepStartTime, tvSleepTotalScore, tvSleepTotalTime, tvTimeData, tvTotalScoreAdvice, tvTotalScoreAdviceTitle, tvTotalScoreStatus, tvTotalScoreTip);
    }
    // getResourceName gives the full resource name (package, type and entry), for example ending
    // in id/iv_1, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break from the labeled block, so id always holds the ID that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
