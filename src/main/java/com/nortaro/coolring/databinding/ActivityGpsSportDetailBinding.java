/*
 * Binds the activity_gps_sport_detail layout to typed fields: the LinearLayout root, a nested
 * title binding, and the map, scroll, list, icon, container and text views found under it. Callers
 * use one of the inflate overloads, which inflate without attaching, optionally add the root to a
 * parent and then call bind; bind can also be called on a view inflated elsewhere. bind looks up
 * each child by id in a fixed order. Only when every one is found does it cast the root and call
 * the private constructor, which copies the views into final fields; the first missing id ends the
 * lookups with an exception naming it.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;
import com.talsaro.v2.gps.map.MapLayout;

public final class ActivityGpsSportDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; typed LinearLayout because bind casts the root it
   * receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field here is set once in the constructor and is never null on a built instance,
   * since bind throws before construction when any lookup comes back empty.
   */
  @NonNull
  public final FrameLayout flMap;

  /**
   * A nested binding rather than a View: bind finds the includeTitle child as a plain View and
   * wraps it with TitleViewBinding.bind.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * The dot fields come from ids iv_dot0 through iv_dot7 and iv_dot9, one lookup each, and each
   * name follows its id.
   */
  @NonNull
  public final ImageView ivDot0;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final ImageView ivDot3;

  @NonNull
  public final ImageView ivDot4;

  @NonNull
  public final ImageView ivDot5;

  @NonNull
  public final ImageView ivDot6;

  @NonNull
  public final ImageView ivDot7;

  @NonNull
  public final ImageView ivDot9;

  @NonNull
  public final ImageView ivRun;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llPaceView;

  /**
   * Its type comes from a separate package, so the layout must use that exact class for the lookup
   * in bind to pass its cast.
   */
  @NonNull
  public final MapLayout mapLayout;

  /**
   * Typed as plain View, as is placeholderView, so whatever view class carries this id in the
   * layout passes the lookup without a cast failure.
   */
  @NonNull
  public final View mapViewBg;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Like the other RelativeLayout fields, filled by bind from the id with the same stem, here
   * rl_avelocity_view.
   */
  @NonNull
  public final RelativeLayout rlAvelocityView;

  @NonNull
  public final RelativeLayout rlAvepaceView;

  /**
   * Bound from R.id.rlAvg_step_frequency; search the layout by that id, since the field name alone
   * does not spell it.
   */
  @NonNull
  public final RelativeLayout rlAvgStepFrequency;

  @NonNull
  public final RelativeLayout rlClimbView;

  @NonNull
  public final RelativeLayout rlDistanceView;

  @NonNull
  public final RelativeLayout rlStepView;

  @NonNull
  public final RelativeLayout rlStrokeCountView;

  /**
   * Typed LinearLayout although it shares the rl prefix with the RelativeLayout fields; the field
   * type and the layout's view class must change together or the cast in bind fails.
   */
  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final DinFontTextView tvAveragePace;

  @NonNull
  public final DinFontTextView tvAverageStepFrequency;

  @NonNull
  public final DinFontTextView tvAverageVelocity;

  @NonNull
  public final DinFontTextView tvCalories;

  @NonNull
  public final DinFontTextView tvCumulativeClimb;

  @NonNull
  public final DinFontTextView tvDistance;

  @NonNull
  public final DinFontTextView tvFastest;

  @NonNull
  public final DinFontTextView tvSlowest;

  @NonNull
  public final DinFontTextView tvSportType;

  @NonNull
  public final DinFontTextView tvStep;

  @NonNull
  public final DinFontTextView tvStrokeCount;

  @NonNull
  public final DinFontTextView tvTakeTime;

  @NonNull
  public final DinFontTextView tvTime;

  /**
   * Bound from R.id.tv_tv_distance_unit, with the doubled prefix carried over into the name.
   */
  @NonNull
  public final DinFontTextView tvTvDistanceUnit;

  @NonNull
  public static ActivityGpsSportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsSportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root is added to a parent at most once, by the
    // addView below; a given parent only lends layout parameters.
    View root = inflater.inflate(R.layout.activity_gps_sport_detail, parent, false);
    // A true flag is meaningful only with a non-null parent; the one-argument overload passes null
    // and false, so it returns a detached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, narrowing the ViewBinding return type.
    return rootView;
  }

  /**
   * Private, so bind is the only way to build one. Arguments match fields by position, and many
   * share a type such as ImageView, RelativeLayout or DinFontTextView. Swapping two of them in the
   * call from bind therefore still compiles and puts the wrong view in a field.
   */
  private ActivityGpsSportDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMap, @NonNull TitleViewBinding includeTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivDot0, @NonNull ImageView ivDot1, @NonNull ImageView ivDot2,
      @NonNull ImageView ivDot3, @NonNull ImageView ivDot4, @NonNull ImageView ivDot5,
      @NonNull ImageView ivDot6, @NonNull ImageView ivDot7, @NonNull ImageView ivDot9,
      @NonNull ImageView ivRun, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llPaceView,
      @NonNull MapLayout mapLayout, @NonNull View mapViewBg, @NonNull NestedScrollView nsv,
      @NonNull View placeholderView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAvelocityView, @NonNull RelativeLayout rlAvepaceView,
      @NonNull RelativeLayout rlAvgStepFrequency, @NonNull RelativeLayout rlClimbView,
      @NonNull RelativeLayout rlDistanceView, @NonNull RelativeLayout rlStepView,
      @NonNull RelativeLayout rlStrokeCountView, @NonNull LinearLayout rlTop,
      @NonNull DinFontTextView tvAveragePace, @NonNull DinFontTextView tvAverageStepFrequency,
      @NonNull DinFontTextView tvAverageVelocity, @NonNull DinFontTextView tvCalories,
      @NonNull DinFontTextView tvCumulativeClimb, @NonNull DinFontTextView tvDistance,
      @NonNull DinFontTextView tvFastest, @NonNull DinFontTextView tvSlowest,
      @NonNull DinFontTextView tvSportType, @NonNull DinFontTextView tvStep,
      @NonNull DinFontTextView tvStrokeCount, @NonNull DinFontTextView tvTakeTime,
      @NonNull DinFontTextView tvTime, @NonNull DinFontTextView tvTvDistanceUnit) {
    this.rootView = rootView;
    this.flMap = flMap;
    this.includeTitle = includeTitle;
    this.ivBack = ivBack;
    this.ivDot0 = ivDot0;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDot3 = ivDot3;
    this.ivDot4 = ivDot4;
    this.ivDot5 = ivDot5;
    this.ivDot6 = ivDot6;
    this.ivDot7 = ivDot7;
    this.ivDot9 = ivDot9;
    this.ivRun = ivRun;
    this.layoutContainer = layoutContainer;
    this.llContainer = llContainer;
    this.llPaceView = llPaceView;
    this.mapLayout = mapLayout;
    this.mapViewBg = mapViewBg;
    this.nsv = nsv;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.rlAvelocityView = rlAvelocityView;
    this.rlAvepaceView = rlAvepaceView;
    this.rlAvgStepFrequency = rlAvgStepFrequency;
    this.rlClimbView = rlClimbView;
    this.rlDistanceView = rlDistanceView;
    this.rlStepView = rlStepView;
    this.rlStrokeCountView = rlStrokeCountView;
    this.rlTop = rlTop;
    this.tvAveragePace = tvAveragePace;
    this.tvAverageStepFrequency = tvAverageStepFrequency;
    this.tvAverageVelocity = tvAverageVelocity;
    this.tvCalories = tvCalories;
    this.tvCumulativeClimb = tvCumulativeClimb;
    this.tvDistance = tvDistance;
    this.tvFastest = tvFastest;
    this.tvSlowest = tvSlowest;
    this.tvSportType = tvSportType;
    this.tvStep = tvStep;
    this.tvStrokeCount = tvStrokeCount;
    this.tvTakeTime = tvTakeTime;
    this.tvTime = tvTime;
    this.tvTvDistanceUnit = tvTvDistanceUnit;
  }

  @NonNull
  public static ActivityGpsSportDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    // Lookups run in the listed order and stop at the first miss. If both iv_dot3 and tv_time were
    // absent, the break happens at iv_dot3, id keeps that value, and tv_time is never checked.
    // Reordering these steps changes which id a broken layout reports.
    missingId: {
      id = R.id.fl_map;
      // findChildViewById is generic, so the declared type acts as a cast: a child with this id
      // but of another class throws ClassCastException here instead of reaching the null check.
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Built as soon as its view is found, before the remaining lookups; if a later child is
      // missing, this nested binding is just discarded with the failed attempt.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dot0;
      ImageView ivDot0 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot0 == null) {
        break missingId;
      }

      id = R.id.iv_dot1;
      ImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.iv_dot2;
      ImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.iv_dot3;
      ImageView ivDot3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot3 == null) {
        break missingId;
      }

      id = R.id.iv_dot4;
      ImageView ivDot4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot4 == null) {
        break missingId;
      }

      id = R.id.iv_dot5;
      ImageView ivDot5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot5 == null) {
        break missingId;
      }

      id = R.id.iv_dot6;
      ImageView ivDot6 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot6 == null) {
        break missingId;
      }

      id = R.id.iv_dot7;
      ImageView ivDot7 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot7 == null) {
        break missingId;
      }

      id = R.id.iv_dot9;
      ImageView ivDot9 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot9 == null) {
        break missingId;
      }

      id = R.id.iv_run;
      ImageView ivRun = ViewBindings.findChildViewById(rootView, id);
      if (ivRun == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_pace_view;
      LinearLayout llPaceView = ViewBindings.findChildViewById(rootView, id);
      if (llPaceView == null) {
        break missingId;
      }

      id = R.id.map_layout;
      MapLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.map_view_bg;
      View mapViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mapViewBg == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // This id is camelCase, unlike the underscore ids around it, so R.id.recyclerView must match
      // the layout spelling exactly.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_avelocity_view;
      RelativeLayout rlAvelocityView = ViewBindings.findChildViewById(rootView, id);
      if (rlAvelocityView == null) {
        break missingId;
      }

      id = R.id.rl_avepace_view;
      RelativeLayout rlAvepaceView = ViewBindings.findChildViewById(rootView, id);
      if (rlAvepaceView == null) {
        break missingId;
      }

      id = R.id.rlAvg_step_frequency;
      RelativeLayout rlAvgStepFrequency = ViewBindings.findChildViewById(rootView, id);
      if (rlAvgStepFrequency == null) {
        break missingId;
      }

      id = R.id.rl_climb_view;
      RelativeLayout rlClimbView = ViewBindings.findChildViewById(rootView, id);
      if (rlClimbView == null) {
        break missingId;
      }

      id = R.id.rl_distance_view;
      RelativeLayout rlDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (rlDistanceView == null) {
        break missingId;
      }

      id = R.id.rl_step_view;
      RelativeLayout rlStepView = ViewBindings.findChildViewById(rootView, id);
      if (rlStepView == null) {
        break missingId;
      }

      id = R.id.rl_stroke_count_view;
      RelativeLayout rlStrokeCountView = ViewBindings.findChildViewById(rootView, id);
      if (rlStrokeCountView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // From here on every lookup is a DinFontTextView; a plain TextView in the layout with one of
      // these ids would fail the cast, not the null check.
      id = R.id.tv_average_pace;
      DinFontTextView tvAveragePace = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePace == null) {
        break missingId;
      }

      id = R.id.tv_average_step_frequency;
      DinFontTextView tvAverageStepFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageStepFrequency == null) {
        break missingId;
      }

      id = R.id.tv_average_velocity;
      DinFontTextView tvAverageVelocity = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageVelocity == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      DinFontTextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_climb;
      DinFontTextView tvCumulativeClimb = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeClimb == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      DinFontTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_fastest;
      DinFontTextView tvFastest = ViewBindings.findChildViewById(rootView, id);
      if (tvFastest == null) {
        break missingId;
      }

      id = R.id.tv_slowest;
      DinFontTextView tvSlowest = ViewBindings.findChildViewById(rootView, id);
      if (tvSlowest == null) {
        break missingId;
      }

      id = R.id.tv_sport_type;
      DinFontTextView tvSportType = ViewBindings.findChildViewById(rootView, id);
      if (tvSportType == null) {
        break missingId;
      }

      id = R.id.tv_step;
      DinFontTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_stroke_count;
      DinFontTextView tvStrokeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStrokeCount == null) {
        break missingId;
      }

      id = R.id.tv_take_time;
      DinFontTextView tvTakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      DinFontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup: passing it means every required child exists, so the constructor call below
      // never receives null.
      id = R.id.tv_tv_distance_unit;
      DinFontTextView tvTvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDistanceUnit == null) {
        break missingId;
      }

      // Only now is rootView cast; a root of another class throws ClassCastException after all
      // children were found, rather than the missing-id exception below.
      return new ActivityGpsSportDetailBinding((LinearLayout) rootView, flMap,
          binding_includeTitle, ivBack, ivDot0, ivDot1, ivDot2, ivDot3, ivDot4, ivDot5, ivDot6,
          ivDot7, ivDot9, ivRun, layoutContainer, llContainer, llPaceView, mapLayout, mapViewBg,
          nsv, placeholderView, recyclerView, rlAvelocityView, rlAvepaceView, rlAvgStepFrequency,
          rlClimbView, rlDistanceView, rlStepView, rlStrokeCountView, rlTop, tvAveragePace,
          tvAverageStepFrequency, tvAverageVelocity, tvCalories, tvCumulativeClimb, tvDistance,
          tvFastest, tvSlowest, tvSportType, tvStep, tvStrokeCount, tvTakeTime, tvTime,
          tvTvDistanceUnit);
    }
    // For example, if nsv were absent and every earlier view present, id is still R.id.nsv here
    // and the name resolves to a string ending in id/nsv.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, so the crash message
    // identifies the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
