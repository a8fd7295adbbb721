/*
 * Holds typed references to the views of the fragment_fitness layout, so callers can reach them
 * without their own id lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind can also be called directly on a tree inflated elsewhere. It
 * searches the tree for each required id in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names that resource. Otherwise it passes every found
 * view to the private constructor, whose object only stores those references, with getRoot
 * returning the root the tree was bound from.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.refreshlayout.layout.SmartRefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.header.ClassicsHeader;
import com.nortaro.commonlib.widget.CircleView;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.ProgressCaloriesCircleView;
import com.nortaro.commonlib.widget.ProgressDistanceCircleView;
import com.nortaro.commonlib.widget.ProgressStepCircleView;
import com.nortaro.coolring.R;

/**
 * Implementing ViewBinding obliges getRoot. Because the constructor is private, bind is the only
 * way an instance is made, so every instance has passed bind's checks.
 */
public final class FragmentFitnessBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as LinearLayout because bind casts it to that type. It is what
   * getRoot hands back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsHeader classics;

  @NonNull
  public final CircleView cvTotalScore;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivEmote;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSportsCalendar;

  @NonNull
  public final LinearLayout llNoRecordsToday;

  @NonNull
  public final LinearLayout llTypeExercise;

  /**
   * The four ProgressBar fields are only bound here; any progress or maximum they show is set by
   * the code that uses this binding.
   */
  @NonNull
  public final ProgressBar pbActivityRating;

  @NonNull
  public final ProgressBar pbBeneficialActivities;

  @NonNull
  public final ProgressBar pbExercise;

  @NonNull
  public final ProgressBar pbExerciseFrequency;

  @NonNull
  public final ProgressCaloriesCircleView pcvCalories;

  @NonNull
  public final ProgressDistanceCircleView pcvDistance;

  @NonNull
  public final ProgressStepCircleView pcvSteps;

  /**
   * Bound through id record_recyclerView, a different id from the one used for recyclerView below,
   * so the two fields reference separate views.
   */
  @NonNull
  public final RecyclerView recordRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as LinearLayout, so the element with id rl_date must be a LinearLayout or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout rlDate;

  @NonNull
  public final RelativeLayout rlExercising;

  @NonNull
  public final RelativeLayout rlGoCycling;

  @NonNull
  public final RelativeLayout rlP;

  @NonNull
  public final RelativeLayout rlRun;

  @NonNull
  public final RelativeLayout rlSportsRecords;

  @NonNull
  public final RelativeLayout rlWalk;

  /**
   * This CalendarView is the one imported from the com.haibin.calendarview library, not the
   * Android framework widget with the same simple name, so its API is that library's.
   */
  @NonNull
  public final CalendarView sportCalendarView;

  /**
   * Every text field from here down to tvWalk is a DinFontTextView, so the layout must declare
   * each of these ids with that class or a subclass.
   */
  @NonNull
  public final DinFontTextView tvActivity;

  @NonNull
  public final DinFontTextView tvActivityRating;

  @NonNull
  public final DinFontTextView tvBeneficialActivities;

  @NonNull
  public final DinFontTextView tvCalorieInfo;

  @NonNull
  public final DinFontTextView tvCalories;

  @NonNull
  public final DinFontTextView tvCaloriesUnit;

  @NonNull
  public final DinFontTextView tvCycling;

  @NonNull
  public final DinFontTextView tvDistance;

  @NonNull
  public final DinFontTextView tvDistanceInfo;

  @NonNull
  public final DinFontTextView tvDistanceUnit;

  @NonNull
  public final DinFontTextView tvExercise;

  @NonNull
  public final DinFontTextView tvExerciseFrequency;

  @NonNull
  public final DinFontTextView tvInfo;

  @NonNull
  public final DinFontTextView tvMonth;

  @NonNull
  public final DinFontTextView tvRefreshTime;

  @NonNull
  public final DinFontTextView tvRun;

  @NonNull
  public final DinFontTextView tvScoreStatus;

  @NonNull
  public final DinFontTextView tvScoreTip;

  @NonNull
  public final DinFontTextView tvSetTarget;

  @NonNull
  public final DinFontTextView tvSteps;

  @NonNull
  public final DinFontTextView tvStepsInfo;

  @NonNull
  public final DinFontTextView tvStepsUnit;

  @NonNull
  public final DinFontTextView tvTitle;

  @NonNull
  public final DinFontTextView tvTotalScore;

  @NonNull
  public final DinFontTextView tvWalk;

  /**
   * view1, view2 and view3 are bound as ImageView, so the elements with these ids must be
   * ImageView or a subclass for bind to succeed.
   */
  @NonNull
  public final ImageView view1;

  @NonNull
  public final ImageView view2;

  @NonNull
  public final ImageView view3;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are positional and many share a type, so their order must match the call at the end
   * of bind exactly. Swapping two DinFontTextView arguments would still compile but would wire
   * each field to the other's view.
   */
  private FragmentFitnessBinding(@NonNull LinearLayout rootView, @NonNull ClassicsHeader classics,
      @NonNull CircleView cvTotalScore, @NonNull ImageView ivArrow, @NonNull ImageView ivEmote,
      @NonNull ImageView ivShare, @NonNull ImageView ivSportsCalendar,
      @NonNull LinearLayout llNoRecordsToday, @NonNull LinearLayout llTypeExercise,
      @NonNull ProgressBar pbActivityRating, @NonNull ProgressBar pbBeneficialActivities,
      @NonNull ProgressBar pbExercise, @NonNull ProgressBar pbExerciseFrequency,
      @NonNull ProgressCaloriesCircleView pcvCalories,
      @NonNull ProgressDistanceCircleView pcvDistance, @NonNull ProgressStepCircleView pcvSteps,
      @NonNull RecyclerView recordRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rlDate,
      @NonNull RelativeLayout rlExercising, @NonNull RelativeLayout rlGoCycling,
      @NonNull RelativeLayout rlP, @NonNull RelativeLayout rlRun,
      @NonNull RelativeLayout rlSportsRecords, @NonNull RelativeLayout rlWalk,
      @NonNull CalendarView sportCalendarView, @NonNull DinFontTextView tvActivity,
      @NonNull DinFontTextView tvActivityRating, @NonNull DinFontTextView tvBeneficialActivities,
      @NonNull DinFontTextView tvCalorieInfo, @NonNull DinFontTextView tvCalories,
      @NonNull DinFontTextView tvCaloriesUnit, @NonNull DinFontTextView tvCycling,
      @NonNull DinFontTextView tvDistance, @NonNull DinFontTextView tvDistanceInfo,
      @NonNull DinFontTextView tvDistanceUnit, @NonNull DinFontTextView tvExercise,
      @NonNull DinFontTextView tvExerciseFrequency, @NonNull DinFontTextView tvInfo,
      @NonNull DinFontTextView tvMonth, @NonNull DinFontTextView tvRefreshTime,
      @NonNull DinFontTextView tvRun, @NonNull DinFontTextView tvScoreStatus,
      @NonNull DinFontTextView tvScoreTip, @NonNull DinFontTextView tvSetTarget,
      @NonNull DinFontTextView tvSteps, @NonNull DinFontTextView tvStepsInfo,
      @NonNull DinFontTextView tvStepsUnit, @NonNull DinFontTextView tvTitle,
      @NonNull DinFontTextView tvTotalScore, @NonNull DinFontTextView tvWalk, @NonNull ImageView view1,
      @NonNull ImageView view2, @NonNull ImageView view3, @NonNull ViewPager viewPager) {
    // Plain stores with no null checks; the constructor relies on bind having already rejected
    // missing views.
    this.rootView = rootView;
    this.classics = classics;
    this.cvTotalScore = cvTotalScore;
    this.ivArrow = ivArrow;
    this.ivEmote = ivEmote;
    this.ivShare = ivShare;
    this.ivSportsCalendar = ivSportsCalendar;
    this.llNoRecordsToday = llNoRecordsToday;
    this.llTypeExercise = llTypeExercise;
    this.pbActivityRating = pbActivityRating;
    this.pbBeneficialActivities = pbBeneficialActivities;
    this.pbExercise = pbExercise;
    this.pbExerciseFrequency = pbExerciseFrequency;
    this.pcvCalories = pcvCalories;
    this.pcvDistance = pcvDistance;
    this.pcvSteps = pcvSteps;
    this.recordRecyclerView = recordRecyclerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlDate = rlDate;
    this.rlExercising = rlExercising;
    this.rlGoCycling = rlGoCycling;
    this.rlP = rlP;
    this.rlRun = rlRun;
    this.rlSportsRecords = rlSportsRecords;
    this.rlWalk = rlWalk;
    this.sportCalendarView = sportCalendarView;
    this.tvActivity = tvActivity;
    this.tvActivityRating = tvActivityRating;
    this.tvBeneficialActivities = tvBeneficialActivities;
    this.tvCalorieInfo = tvCalorieInfo;
    this.tvCalories = tvCalories;
    this.tvCaloriesUnit = tvCaloriesUnit;
    this.tvCycling = tvCycling;
    this.tvDistance = tvDistance;
    this.tvDistanceInfo = tvDistanceInfo;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvExercise = tvExercise;
    this.tvExerciseFrequency = tvExerciseFrequency;
    this.tvInfo = tvInfo;
    this.tvMonth = tvMonth;
    this.tvRefreshTime = tvRefreshTime;
    this.tvRun = tvRun;
    this.tvScoreStatus = tvScoreStatus;
    this.tvScoreTip = tvScoreTip;
    this.tvSetTarget = tvSetTarget;
    this.tvSteps = tvSteps;
    this.tvStepsInfo = tvStepsInfo;
    this.tvStepsUnit = tvStepsUnit;
    this.tvTitle = tvTitle;
    this.tvTotalScore = tvTotalScore;
    this.tvWalk = tvWalk;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root view that bind received, with its type narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from the XML
   * are not applied against any container. A caller that later adds the root to a parent gets that
   * parent's default parameters instead.
   */
  @NonNull
  public static FragmentFitnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFitnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the call returns the layout's own
    // root rather than parent; parent still supplies layout parameters when it is non-null. When
    // attachToParent is true the root is then added by hand. In that case parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fitness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView and finds views beneath the returned root in either case.
    return bind(root);
  }

  /**
   * Works on any tree that contains the required ids, such as a root inflated elsewhere from the
   * same layout. The returned object only references the views it finds.
   */
  @NonNull
  public static FragmentFitnessBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the one that was
    // missing, and the code below turns it into a resource name for the error message.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the constructor call. The only
    // normal exit is the return at its end, so falling out of the block always means a view was
    // missing.
    missingId: {
      // Lookups run in the same order as the fields, and only the first failure is reported. For
      // example, if both classics and tv_walk were absent, the exception names classics and
      // tv_walk is never searched.
      id = R.id.classics;
      // findChildViewById returns null when no view under rootView has the id. Its result is cast
      // to the declared local type, so a view with the right id but an incompatible class throws
      // ClassCastException at this assignment instead of breaking.
      ClassicsHeader classics = ViewBindings.findChildViewById(rootView, id);
      if (classics == null) {
        break missingId;
      }

      id = R.id.cv_total_score;
      CircleView cvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalScore == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_emote;
      ImageView ivEmote = ViewBindings.findChildViewById(rootView, id);
      if (ivEmote == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_sports_calendar;
      ImageView ivSportsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivSportsCalendar == null) {
        break missingId;
      }

      id = R.id.ll_no_records_today;
      LinearLayout llNoRecordsToday = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecordsToday == null) {
        break missingId;
      }

      id = R.id.ll_type_exercise;
      LinearLayout llTypeExercise = ViewBindings.findChildViewById(rootView, id);
      if (llTypeExercise == null) {
        break missingId;
      }

      id = R.id.pb_activity_rating;
      ProgressBar pbActivityRating = ViewBindings.findChildViewById(rootView, id);
      if (pbActivityRating == null) {
        break missingId;
      }

      id = R.id.pb_beneficial_activities;
      ProgressBar pbBeneficialActivities = ViewBindings.findChildViewById(rootView, id);
      if (pbBeneficialActivities == null) {
        break missingId;
      }

      id = R.id.pb_exercise;
      ProgressBar pbExercise = ViewBindings.findChildViewById(rootView, id);
      if (pbExercise == null) {
        break missingId;
      }

      id = R.id.pb_exercise_frequency;
      ProgressBar pbExerciseFrequency = ViewBindings.findChildViewById(rootView, id);
      if (pbExerciseFrequency == null) {
        break missingId;
      }

      id = R.id.pcv_calories;
      ProgressCaloriesCircleView pcvCalories = ViewBindings.findChildViewById(rootView, id);
      if (pcvCalories == null) {
        break missingId;
      }

      id = R.id.pcv_distance;
      ProgressDistanceCircleView pcvDistance = ViewBindings.findChildViewById(rootView, id);
      if (pcvDistance == null) {
        break missingId;
      }

      id = R.id.pcv_steps;
      ProgressStepCircleView pcvSteps = ViewBindings.findChildViewById(rootView, id);
      if (pcvSteps == null) {
        break missingId;
      }

      // record_recyclerView and recyclerView below are distinct ids, each bound to its own
      // RecyclerView field.
      id = R.id.record_recyclerView;
      RecyclerView recordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recordRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The element with id rl_date is taken as a LinearLayout to match its field. If the layout
      // used an incompatible class for that id, this assignment would throw ClassCastException.
      id = R.id.rl_date;
      LinearLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_exercising;
      RelativeLayout rlExercising = ViewBindings.findChildViewById(rootView, id);
      if (rlExercising == null) {
        break missingId;
      }

      id = R.id.rl_go_cycling;
      RelativeLayout rlGoCycling = ViewBindings.findChildViewById(rootView, id);
      if (rlGoCycling == null) {
        break missingId;
      }

      id = R.id.rl_p;
      RelativeLayout rlP = ViewBindings.findChildViewById(rootView, id);
      if (rlP == null) {
        break missingId;
      }

      id = R.id.rl_run;
      RelativeLayout rlRun = ViewBindings.findChildViewById(rootView, id);
      if (rlRun == null) {
        break missingId;
      }

      id = R.id.rl_sports_records;
      RelativeLayout rlSportsRecords = ViewBindings.findChildViewById(rootView, id);
      if (rlSportsRecords == null) {
        break missingId;
      }

      id = R.id.rl_walk;
      RelativeLayout rlWalk = ViewBindings.findChildViewById(rootView, id);
      if (rlWalk == null) {
        break missingId;
      }

      id = R.id.sport_calendarView;
      CalendarView sportCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (sportCalendarView == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      DinFontTextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_activity_rating;
      DinFontTextView tvActivityRating = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRating == null) {
        break missingId;
      }

      id = R.id.tv_beneficial_activities;
      DinFontTextView tvBeneficialActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneficialActivities == null) {
        break missingId;
      }

      // The field tvCalorieInfo maps to id tv_calorieInfo, while tvCaloriesUnit maps to
      // tv_calories_unit. The ids mix underscore and camel-case spelling, so check the exact id
      // when matching a field to the layout.
      id = R.id.tv_calorieInfo;
      DinFontTextView tvCalorieInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieInfo == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      DinFontTextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_calories_unit;
      DinFontTextView tvCaloriesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesUnit == null) {
        break missingId;
      }

      id = R.id.tv_cycling;
      DinFontTextView tvCycling = ViewBindings.findChildViewById(rootView, id);
      if (tvCycling == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      DinFontTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distanceInfo;
      DinFontTextView tvDistanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceInfo == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      DinFontTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_exercise;
      DinFontTextView tvExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvExercise == null) {
        break missingId;
      }

      id = R.id.tv_exercise_frequency;
      DinFontTextView tvExerciseFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseFrequency == null) {
        break missingId;
      }

      id = R.id.tv_info;
      DinFontTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_month;
      DinFontTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      DinFontTextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.tv_run;
      DinFontTextView tvRun = ViewBindings.findChildViewById(rootView, id);
      if (tvRun == null) {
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

      id = R.id.tv_setTarget;
      DinFontTextView tvSetTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTarget == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      DinFontTextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_stepsInfo;
      DinFontTextView tvStepsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsInfo == null) {
        break missingId;
      }

      id = R.id.tv_steps_unit;
      DinFontTextView tvStepsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DinFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      DinFontTextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_walk;
      DinFontTextView tvWalk = ViewBindings.findChildViewById(rootView, id);
      if (tvWalk == null) {
        break missingId;
      }

      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ImageView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      ImageView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every field has a non-null view.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass. A layout whose root is
      // another type therefore fails here with ClassCastException rather than with the
      // missing-view error.
      return new FragmentFitnessBinding((LinearLayout) rootView, classics, cvTotalScore, ivArrow,
          ivEmote, ivShare, ivSportsCalendar, llNoRecordsToday, llTypeExercise, pbActivityRating,
          pbBeneficialActivities, pbExercise, pbExerciseFrequency, pcvCalories, pcvDistance,
          pcvSteps, recordRecyclerView, recyclerView, refreshLayout, rlDate, rlExercising,
          rlGoCycling, rlP, rlRun, rlSportsRecords, rlWalk, sportCalendarView, tvActivity,
          tvActivityRating, tvBeneficialActivities, tvCalorieInfo, tvCalories, tvCaloriesUnit,
          tvCycling, tvDistance, tvDistanceInfo, tvDistanceUnit, tvExercise, tvExerciseFrequency,
          tvInfo, tvMonth, tvRefreshTime, tvRun, tvScoreStatus, tvScoreTip, tvSetTarget, tvSteps,
          tvStepsInfo, tvStepsUnit, tvTitle, tvTotalScore, tvWalk, view1, view2, view3, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry, for example ending in id/tv_walk when that lookup failed. It throws
    // Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException instead of returning null, so no caller can get a partly bound
    // object. Both inflate overloads pass this exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
