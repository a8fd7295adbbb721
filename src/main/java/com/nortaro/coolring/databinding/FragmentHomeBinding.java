/*
 * Gives typed, non-null references to the views of the home screen layout, so callers can use them
 * without searching the view tree again. A caller either calls inflate, which builds
 * R.layout.fragment_home and can optionally attach it to a parent, or calls bind on a tree that
 * already exists. bind looks up each required child by its resource ID in a fixed order and stops
 * at the first one it cannot find, throwing an exception that names that ID. When every lookup
 * succeeds, the private constructor stores the views in final fields, and getRoot hands back the
 * outer LinearLayout. Nothing is reassigned after construction, so an instance always points at
 * the one view tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.refreshlayout.layout.SmartRefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.header.ClassicsHeader2;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.ProgressActivityScoreCircleView;
import com.nortaro.commonlib.widget.ReadinessGaugeView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.ExpandableTextView;
import com.nortaro.coolring.widget.SleepScoreView;

/**
 * Instances are created only through bind, directly or through inflate, because the constructor is
 * private; a binding therefore never exists with a missing view.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Outer view of the layout. It is typed LinearLayout because bind casts the view it receives to
   * that class before calling the constructor, so binding a tree whose root is another class fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ..Rtl variant just below is also a required lookup, so the layout must contain both
   * progress bars at once. Nothing in this class chooses which of the two is shown.
   */
  @NonNull
  public final ProgressBar batteryPb;

  @NonNull
  public final ProgressBar batteryPbRtl;

  @NonNull
  public final ConstraintLayout clRecoveryContent;

  /**
   * Typed with a header class from the shared library rather than a framework widget. The class
   * used for the classics ID in the layout must be this class or a subclass of it, or the
   * assignment in bind throws.
   */
  @NonNull
  public final ClassicsHeader2 classics;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ReadinessGaugeView gaugeView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivBatteryCharging;

  @NonNull
  public final ImageView ivBatteryChargingRtl;

  @NonNull
  public final ImageView ivDifference;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final LinearLayout llConnectState;

  @NonNull
  public final LinearLayout llDevInfo;

  /**
   * Typed ImageView despite its prefix, because the type follows the layout's view class, not the
   * ID. Changing the widget for ll_dot in the layout means changing this field, the constructor
   * parameter and the local variable in bind together.
   */
  @NonNull
  public final ImageView llDot;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llPull;

  @NonNull
  public final ProgressActivityScoreCircleView pcvActivityScore;

  /**
   * Declared as plain View, so any widget class in the layout satisfies the lookup; callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final View placeholderView1;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlActivityScore;

  /**
   * Paired with rlRtl below in the same way as the two battery bars; both must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final RelativeLayout rlLtr;

  /**
   * A LinearLayout even though its prefix matches the RelativeLayout fields around it; the type
   * must match the layout's class for rl_no_card.
   */
  @NonNull
  public final LinearLayout rlNoCard;

  @NonNull
  public final RelativeLayout rlNoDev;

  @NonNull
  public final RelativeLayout rlRecovery;

  @NonNull
  public final RelativeLayout rlRtl;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SleepScoreView ssvSleep;

  /**
   * Distinct from rootView even though both are LinearLayouts: it is found by R.id.top among the
   * root's descendants, so it refers to a child view, not the outer view itself.
   */
  @NonNull
  public final LinearLayout top;

  @NonNull
  public final DinFontTextView tvActivityScoreTime;

  @NonNull
  public final DinFontTextView tvActivityScoreValue;

  @NonNull
  public final DinFontTextView tvActivityState;

  @NonNull
  public final DinFontTextView tvAdd;

  @NonNull
  public final DinFontTextView tvAppName;

  @NonNull
  public final DinFontTextView tvCalorie;

  @NonNull
  public final DinFontTextView tvCalorieInfo;

  @NonNull
  public final DinFontTextView tvCalorieTip;

  @NonNull
  public final DinFontTextView tvCalorieUnit;

  @NonNull
  public final DinFontTextView tvCalories;

  @NonNull
  public final DinFontTextView tvCaloriesUnit;

  @NonNull
  public final DinFontTextView tvDistance;

  @NonNull
  public final DinFontTextView tvDistanceInfo;

  @NonNull
  public final DinFontTextView tvDistanceUnit;

  @NonNull
  public final DinFontTextView tvEditCard;

  @NonNull
  public final DinFontTextView tvElectrical;

  @NonNull
  public final DinFontTextView tvHUnit;

  @NonNull
  public final DinFontTextView tvMUnit;

  @NonNull
  public final DinFontTextView tvMppTitle;

  @NonNull
  public final DinFontTextView tvNoData;

  @NonNull
  public final DinFontTextView tvRatingDifferences;

  @NonNull
  public final DinFontTextView tvRecoveryScore;

  @NonNull
  public final DinFontTextView tvReleaseSyncing;

  @NonNull
  public final DinFontTextView tvScoreResult;

  @NonNull
  public final DinFontTextView tvSleepH;

  @NonNull
  public final DinFontTextView tvSleepM;

  @NonNull
  public final DinFontTextView tvSleepTotalTimeTip;

  @NonNull
  public final DinFontTextView tvStatus;

  @NonNull
  public final DinFontTextView tvSteps;

  @NonNull
  public final DinFontTextView tvStepsInfo;

  @NonNull
  public final DinFontTextView tvStepsUnit;

  @NonNull
  public final DinFontTextView tvText1;

  @NonNull
  public final DinFontTextView tvTime;

  /**
   * This is the only field typed with a widget from com.nortaro.coolring.widget other than ssvSleep.
   * Its type must match the class used for tv_total_score_advice in the layout, or the lookup's
   * assignment fails at runtime.
   */
  @NonNull
  public final ExpandableTextView tvTotalScoreAdvice;

  @NonNull
  public final DinFontTextView tvTotalScoreAdviceTitle;

  @NonNull
  public final ImageView view1;

  @NonNull
  public final ImageView view2;

  @NonNull
  public final ImageView view3;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar batteryPb,
      @NonNull ProgressBar batteryPbRtl, @NonNull ConstraintLayout clRecoveryContent,
      @NonNull ClassicsHeader2 classics, @NonNull LinearLayout contentContainer,
      @NonNull ReadinessGaugeView gaugeView, @NonNull Guideline guideline1, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivBatteryCharging,
      @NonNull ImageView ivBatteryChargingRtl, @NonNull ImageView ivDifference,
      @NonNull ImageView ivNavigation, @NonNull LinearLayout llConnectState,
      @NonNull LinearLayout llDevInfo, @NonNull ImageView llDot, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llPull, @NonNull ProgressActivityScoreCircleView pcvActivityScore,
      @NonNull View placeholderView, @NonNull View placeholderView1,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlActivityScore,
      @NonNull RelativeLayout rlLtr, @NonNull LinearLayout rlNoCard,
      @NonNull RelativeLayout rlNoDev, @NonNull RelativeLayout rlRecovery,
      @NonNull RelativeLayout rlRtl, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTop, @NonNull NestedScrollView scrollView,
      @NonNull SleepScoreView ssvSleep, @NonNull LinearLayout top,
      @NonNull DinFontTextView tvActivityScoreTime, @NonNull DinFontTextView tvActivityScoreValue,
      @NonNull DinFontTextView tvActivityState, @NonNull DinFontTextView tvAdd,
      @NonNull DinFontTextView tvAppName, @NonNull DinFontTextView tvCalorie,
      @NonNull DinFontTextView tvCalorieInfo, @NonNull DinFontTextView tvCalorieTip,
      @NonNull DinFontTextView tvCalorieUnit, @NonNull DinFontTextView tvCalories,
      @NonNull DinFontTextView tvCaloriesUnit, @NonNull DinFontTextView tvDistance,
      @NonNull DinFontTextView tvDistanceInfo, @NonNull DinFontTextView tvDistanceUnit,
      @NonNull DinFontTextView tvEditCard, @NonNull DinFontTextView tvElectrical,
      @NonNull DinFontTextView tvHUnit, @NonNull DinFontTextView tvMUnit,
      @NonNull DinFontTextView tvMppTitle, @NonNull DinFontTextView tvNoData,
      @NonNull DinFontTextView tvRatingDifferences, @NonNull DinFontTextView tvRecoveryScore,
      @NonNull DinFontTextView tvReleaseSyncing, @NonNull DinFontTextView tvScoreResult,
      @NonNull DinFontTextView tvSleepH, @NonNull DinFontTextView tvSleepM,
      @NonNull DinFontTextView tvSleepTotalTimeTip, @NonNull DinFontTextView tvStatus,
      @NonNull DinFontTextView tvSteps, @NonNull DinFontTextView tvStepsInfo,
      @NonNull DinFontTextView tvStepsUnit, @NonNull DinFontTextView tvText1,
      @NonNull DinFontTextView tvTime, @NonNull ExpandableTextView tvTotalScoreAdvice,
      @NonNull DinFontTextView tvTotalScoreAdviceTitle, @NonNull ImageView view1,
      @NonNull ImageView view2, @NonNull ImageView view3) {
    // Each assignment runs exactly once, and all fields are final, so the references cannot be
    // swapped later to point at a different tree.
    this.rootView = rootView;
    this.batteryPb = batteryPb;
    this.batteryPbRtl = batteryPbRtl;
    this.clRecoveryContent = clRecoveryContent;
    this.classics = classics;
    this.contentContainer = contentContainer;
    this.gaugeView = gaugeView;
    this.guideline1 = guideline1;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivBatteryCharging = ivBatteryCharging;
    this.ivBatteryChargingRtl = ivBatteryChargingRtl;
    this.ivDifference = ivDifference;
    this.ivNavigation = ivNavigation;
    this.llConnectState = llConnectState;
    this.llDevInfo = llDevInfo;
    this.llDot = llDot;
    this.llInfo = llInfo;
    this.llPull = llPull;
    this.pcvActivityScore = pcvActivityScore;
    this.placeholderView = placeholderView;
    this.placeholderView1 = placeholderView1;
    this.refreshLayout = refreshLayout;
    this.rlActivityScore = rlActivityScore;
    this.rlLtr = rlLtr;
    this.rlNoCard = rlNoCard;
    this.rlNoDev = rlNoDev;
    this.rlRecovery = rlRecovery;
    this.rlRtl = rlRtl;
    this.rlTitle = rlTitle;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.ssvSleep = ssvSleep;
    this.top = top;
    this.tvActivityScoreTime = tvActivityScoreTime;
    this.tvActivityScoreValue = tvActivityScoreValue;
    this.tvActivityState = tvActivityState;
    this.tvAdd = tvAdd;
    this.tvAppName = tvAppName;
    this.tvCalorie = tvCalorie;
    this.tvCalorieInfo = tvCalorieInfo;
    this.tvCalorieTip = tvCalorieTip;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvCalories = tvCalories;
    this.tvCaloriesUnit = tvCaloriesUnit;
    this.tvDistance = tvDistance;
    this.tvDistanceInfo = tvDistanceInfo;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvEditCard = tvEditCard;
    this.tvElectrical = tvElectrical;
    this.tvHUnit = tvHUnit;
    this.tvMUnit = tvMUnit;
    this.tvMppTitle = tvMppTitle;
    this.tvNoData = tvNoData;
    this.tvRatingDifferences = tvRatingDifferences;
    this.tvRecoveryScore = tvRecoveryScore;
    this.tvReleaseSyncing = tvReleaseSyncing;
    this.tvScoreResult = tvScoreResult;
    this.tvSleepH = tvSleepH;
    this.tvSleepM = tvSleepM;
    this.tvSleepTotalTimeTip = tvSleepTotalTimeTip;
    this.tvStatus = tvStatus;
    this.tvSteps = tvSteps;
    this.tvStepsInfo = tvStepsInfo;
    this.tvStepsUnit = tvStepsUnit;
    this.tvText1 = tvText1;
    this.tvTime = tvTime;
    this.tvTotalScoreAdvice = tvTotalScoreAdvice;
    this.tvTotalScoreAdviceTitle = tvTotalScoreAdviceTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Returns the same LinearLayout instance on every call. That is the view a fragment would hand
   * back as its content view, and bind received it before casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attach. Because no parent is given,
   * the inflater has no parent to build layout params from, so layout_ attributes on the layout's
   * root element are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose root is the freshly inflated layout, whether or not it was attached to
   * the parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, because with true the inflater returns the
    // parent instead of the new root, and bind would then search and cast the wrong view. The
    // parent is still passed so the root's layout params are built for that parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching by hand keeps the inflated root in hand for bind. If attachToParent is true,
    // parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any required ID, the exception from bind surfaces here after the view
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, so it also serves callers that inflate the layout some
   * other way. Each lookup goes through ViewBindings.findChildViewById, which searches among
   * rootView's descendants. If two views share an ID, the first one that search meets is returned.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it survives the break: after leaving the block it still
    // holds the ID whose lookup returned null, which is all the error path needs.
    int id;
    // A labeled block instead of nested ifs. Every failed check breaks out to the code after the
    // block, and the only way to leave it normally is the return at its end. Lookups stop at the
    // first missing view, so later IDs are never searched.
    missingId: {
      // Setting id before each lookup is what makes the error message accurate. For example, if
      // battery_pb is found but battery_pb_rtl is not, id holds R.id.battery_pb_rtl at the break,
      // and the message names that resource, not the first one.
      id = R.id.battery_pb;
      // The helper's return type is inferred from the local variable, so a layout view of an
      // incompatible class fails with ClassCastException on this assignment instead of returning
      // null.
      ProgressBar batteryPb = ViewBindings.findChildViewById(rootView, id);
      if (batteryPb == null) {
        break missingId;
      }

      id = R.id.battery_pb_rtl;
      ProgressBar batteryPbRtl = ViewBindings.findChildViewById(rootView, id);
      if (batteryPbRtl == null) {
        break missingId;
      }

      id = R.id.cl_recovery_content;
      ConstraintLayout clRecoveryContent = ViewBindings.findChildViewById(rootView, id);
      if (clRecoveryContent == null) {
        break missingId;
      }

      id = R.id.classics;
      ClassicsHeader2 classics = ViewBindings.findChildViewById(rootView, id);
      if (classics == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Same pattern as every other lookup. The order of these blocks decides which ID is reported
      // when several are missing at once, since only the first miss is thrown.
      id = R.id.gaugeView;
      ReadinessGaugeView gaugeView = ViewBindings.findChildViewById(rootView, id);
      if (gaugeView == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_battery_charging;
      ImageView ivBatteryCharging = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryCharging == null) {
        break missingId;
      }

      id = R.id.iv_battery_charging_rtl;
      ImageView ivBatteryChargingRtl = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryChargingRtl == null) {
        break missingId;
      }

      id = R.id.iv_difference;
      ImageView ivDifference = ViewBindings.findChildViewById(rootView, id);
      if (ivDifference == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.ll_connectState;
      LinearLayout llConnectState = ViewBindings.findChildViewById(rootView, id);
      if (llConnectState == null) {
        break missingId;
      }

      id = R.id.ll_devInfo;
      LinearLayout llDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevInfo == null) {
        break missingId;
      }

      id = R.id.ll_dot;
      ImageView llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_pull;
      LinearLayout llPull = ViewBindings.findChildViewById(rootView, id);
      if (llPull == null) {
        break missingId;
      }

      // The custom circle view's type comes from the shared library import. Renaming or moving
      // that class changes both the lookup and the field, because the layout must use the same
      // class.
      id = R.id.pcv_activity_score;
      ProgressActivityScoreCircleView pcvActivityScore = ViewBindings.findChildViewById(rootView, id);
      if (pcvActivityScore == null) {
        break missingId;
      }

      // Typed View, so this check can fail only because the ID is absent, never because of a class
      // mismatch.
      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.placeholder_view1;
      View placeholderView1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView1 == null) {
        break missingId;
      }

      // Another class from the shared library; the cast rule at the battery lookup applies equally
      // here.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_activity_score;
      RelativeLayout rlActivityScore = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityScore == null) {
        break missingId;
      }

      id = R.id.rl_ltr;
      RelativeLayout rlLtr = ViewBindings.findChildViewById(rootView, id);
      if (rlLtr == null) {
        break missingId;
      }

      id = R.id.rl_no_card;
      LinearLayout rlNoCard = ViewBindings.findChildViewById(rootView, id);
      if (rlNoCard == null) {
        break missingId;
      }

      id = R.id.rl_noDev;
      RelativeLayout rlNoDev = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDev == null) {
        break missingId;
      }

      id = R.id.rl_recovery;
      RelativeLayout rlRecovery = ViewBindings.findChildViewById(rootView, id);
      if (rlRecovery == null) {
        break missingId;
      }

      id = R.id.rl_rtl;
      RelativeLayout rlRtl = ViewBindings.findChildViewById(rootView, id);
      if (rlRtl == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // SleepScoreView comes from this app's widget package; its lookup follows the same null
      // check and break as the library views.
      id = R.id.ssv_sleep;
      SleepScoreView ssvSleep = ViewBindings.findChildViewById(rootView, id);
      if (ssvSleep == null) {
        break missingId;
      }

      // Searched among descendants like every other ID, so a root element that itself carried
      // R.id.top would not satisfy this check.
      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_activity_score_time;
      DinFontTextView tvActivityScoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityScoreTime == null) {
        break missingId;
      }

      id = R.id.tv_activity_score_value;
      DinFontTextView tvActivityScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityScoreValue == null) {
        break missingId;
      }

      id = R.id.tv_activity_state;
      DinFontTextView tvActivityState = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityState == null) {
        break missingId;
      }

      id = R.id.tv_add;
      DinFontTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      DinFontTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      DinFontTextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_calorieInfo;
      DinFontTextView tvCalorieInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieInfo == null) {
        break missingId;
      }

      id = R.id.tv_calorie_tip;
      DinFontTextView tvCalorieTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieTip == null) {
        break missingId;
      }

      id = R.id.tv_calorie_unit;
      DinFontTextView tvCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieUnit == null) {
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

      id = R.id.tv_edit_card;
      DinFontTextView tvEditCard = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCard == null) {
        break missingId;
      }

      id = R.id.tv_electrical;
      DinFontTextView tvElectrical = ViewBindings.findChildViewById(rootView, id);
      if (tvElectrical == null) {
        break missingId;
      }

      id = R.id.tv_h_unit;
      DinFontTextView tvHUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHUnit == null) {
        break missingId;
      }

      id = R.id.tv_m_unit;
      DinFontTextView tvMUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMUnit == null) {
        break missingId;
      }

      id = R.id.tv_mpp_title;
      DinFontTextView tvMppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMppTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      DinFontTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_rating_differences;
      DinFontTextView tvRatingDifferences = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDifferences == null) {
        break missingId;
      }

      id = R.id.tv_recovery_score;
      DinFontTextView tvRecoveryScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryScore == null) {
        break missingId;
      }

      id = R.id.tv_release_syncing;
      DinFontTextView tvReleaseSyncing = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseSyncing == null) {
        break missingId;
      }

      id = R.id.tv_score_result;
      DinFontTextView tvScoreResult = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreResult == null) {
        break missingId;
      }

      id = R.id.tv_sleep_h;
      DinFontTextView tvSleepH = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepH == null) {
        break missingId;
      }

      id = R.id.tv_sleep_m;
      DinFontTextView tvSleepM = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepM == null) {
        break missingId;
      }

      id = R.id.tv_sleep_total_time_tip;
      DinFontTextView tvSleepTotalTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotalTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_status;
      DinFontTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.tv_text1;
      DinFontTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      DinFontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The local variable's type drives the inferred cast, so this line is where a class mismatch
      // for tv_total_score_advice would throw.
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

      // Last lookup. Reaching the end of this block means all 73 required views were found and
      // none is null.
      id = R.id.view3;
      ImageView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded, so a root of the wrong class
      // throws ClassCastException instead of the missing-ID error. The argument order must match
      // the constructor's parameter list exactly, since many adjacent parameters share a type and
      // a swap would still compile.
      return new FragmentHomeBinding((LinearLayout) rootView, batteryPb, batteryPbRtl,
          clRecoveryContent, classics, contentContainer, gaugeView, guideline1, ivArrow, ivArrow1,
          ivBatteryCharging, ivBatteryChargingRtl, ivDifference, ivNavigation, llConnectState,
          llDevInfo, llDot, llInfo, llPull, pcvActivityScore, placeholderView, placeholderView1,
          refreshLayout, rlActivityScore, rlLtr, rlNoCard, rlNoDev, rlRecovery, rlRtl, rlTitle,
          rlTop, scrollView, ssvSleep, top, tvActivityScoreTime, tvActivityScoreValue,
          tvActivityState, tvAdd, tvAppName, tvCalorie, tvCalorieInfo, tvCalorieTip, tvCalorieUnit,
          tvCalories, tvCaloriesUnit, tvDistance, tvDistanceInfo, tvDistanceUnit, tvEditCard,
          tvElectrical, tvHUnit, tvMUnit, tvMppTitle, tvNoData, tvRatingDifferences, tvRecoveryScore,
          tvReleaseSyncing, tvScoreResult, tvSleepH, tvSleepM, tvSleepTotalTimeTip, tvStatus,
          tvSteps, tvStepsInfo, tvStepsUnit, tvText1, tvTime, tvTotalScoreAdvice,
          tvTotalScoreAdviceTitle, view1, view2, view3);
    }
    // Reached only through a break, so id is the first missing resource. getResourceName turns it
    // into the package:type/entry form, for example com.nortaro.coolring:id/tv_time if that lookup
    // had failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying the resource name, and only the
    // first missing ID appears, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
