/*
 * Holds typed references to the views of the fragment_sleep_manager layout, so callers can reach
 * them without their own findViewById calls. Either inflate method inflates that layout and hands
 * the root to bind. bind looks up 46 children by id in a fixed order and passes them, with the
 * root, to the private constructor. Binding is all-or-nothing: the first id that is not found
 * stops it with a NullPointerException naming that id, and no partial binding is returned. Every
 * reference is final once constructed, so one binding always describes one inflated view tree.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.refreshlayout.layout.SmartRefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.header.ClassicsHeader;
import com.nortaro.commonlib.widget.CircleView;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.NoScrollViewPager;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.IntervalProgressBar;

/**
 * Implements ViewBinding so code that only knows that interface can still call getRoot. The
 * binding keeps strong references to every bound view, so holding the binding keeps the whole view
 * tree reachable.
 */
public final class FragmentSleepManagerBinding implements ViewBinding {
  /**
   * The layout root itself is not looked up by id; it is the view passed to bind, cast to
   * LinearLayout. It is private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ClassicsHeader classics;

  @NonNull
  public final CircleView cvSleepScoreProgress;

  @NonNull
  public final IntervalProgressBar ipSleepProgress;

  @NonNull
  public final ImageView ivRight;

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
  public final LinearLayout llSleepStages;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final LinearLayout llWake;

  @NonNull
  public final ProgressBar pbSleepProgress;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSleepAllView;

  @NonNull
  public final RelativeLayout rlSleepScore;

  @NonNull
  public final RelativeLayout rlSleepTop;

  @NonNull
  public final RecyclerView rvNapSleep;

  @NonNull
  public final DinFontTextView tvDeepH;

  @NonNull
  public final DinFontTextView tvDuration;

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
  public final DinFontTextView tvRemH;

  @NonNull
  public final DinFontTextView tvSleepScore;

  @NonNull
  public final DinFontTextView tvSleepScoreStatus;

  @NonNull
  public final DinFontTextView tvSleepStatus;

  @NonNull
  public final DinFontTextView tvSleepTimePeriodNotData;

  @NonNull
  public final DinFontTextView tvSleepTitle;

  @NonNull
  public final DinFontTextView tvSleepTotalTitle;

  /**
   * Unlike the text fields around them, these two are CheckedTextView, so besides text they carry
   * a checked state that callers can read or toggle.
   */
  @NonNull
  public final CheckedTextView tvSleepingCoach;

  @NonNull
  public final CheckedTextView tvSleepingMusic;

  @NonNull
  public final DinFontTextView tvWakeH;

  /**
   * Declared as plain View, so only the base View API is available here and any view type under
   * that id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private, so bind is the only way to obtain an instance. It stores the arguments without
   * checking them, and its parameter order must match the call in bind. Many parameters share a
   * type, such as the run of DinFontTextView, so swapping two of them in either place would still
   * compile but would silently attach fields to the wrong views.
   */
  private FragmentSleepManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull ClassicsHeader classics,
      @NonNull CircleView cvSleepScoreProgress, @NonNull IntervalProgressBar ipSleepProgress,
      @NonNull ImageView ivRight, @NonNull ImageView ivSleepCalendar, @NonNull LinearLayout llDeep,
      @NonNull LinearLayout llDurationView, @NonNull LinearLayout llLight,
      @NonNull LinearLayout llNapDuration, @NonNull LinearLayout llOne, @NonNull LinearLayout llRem,
      @NonNull LinearLayout llSleepStages, @NonNull LinearLayout llThree,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llTwo, @NonNull LinearLayout llWake,
      @NonNull ProgressBar pbSleepProgress, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlSleepAllView, @NonNull RelativeLayout rlSleepScore,
      @NonNull RelativeLayout rlSleepTop, @NonNull RecyclerView rvNapSleep,
      @NonNull DinFontTextView tvDeepH, @NonNull DinFontTextView tvDuration,
      @NonNull DinFontTextView tvH, @NonNull DinFontTextView tvHNapUnit,
      @NonNull DinFontTextView tvHUnit, @NonNull DinFontTextView tvLightH,
      @NonNull DinFontTextView tvM, @NonNull DinFontTextView tvMNapUnit,
      @NonNull DinFontTextView tvMUnit, @NonNull DinFontTextView tvNapH,
      @NonNull DinFontTextView tvNapM, @NonNull DinFontTextView tvRemH,
      @NonNull DinFontTextView tvSleepScore, @NonNull DinFontTextView tvSleepScoreStatus,
      @NonNull DinFontTextView tvSleepStatus, @NonNull DinFontTextView tvSleepTimePeriodNotData,
      @NonNull DinFontTextView tvSleepTitle, @NonNull DinFontTextView tvSleepTotalTitle,
      @NonNull CheckedTextView tvSleepingCoach, @NonNull CheckedTextView tvSleepingMusic,
      @NonNull DinFontTextView tvWakeH, @NonNull View viewLine,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.classics = classics;
    this.cvSleepScoreProgress = cvSleepScoreProgress;
    this.ipSleepProgress = ipSleepProgress;
    this.ivRight = ivRight;
    this.ivSleepCalendar = ivSleepCalendar;
    this.llDeep = llDeep;
    this.llDurationView = llDurationView;
    this.llLight = llLight;
    this.llNapDuration = llNapDuration;
    this.llOne = llOne;
    this.llRem = llRem;
    this.llSleepStages = llSleepStages;
    this.llThree = llThree;
    this.llTime = llTime;
    this.llTwo = llTwo;
    this.llWake = llWake;
    this.pbSleepProgress = pbSleepProgress;
    this.refreshLayout = refreshLayout;
    this.rlSleepAllView = rlSleepAllView;
    this.rlSleepScore = rlSleepScore;
    this.rlSleepTop = rlSleepTop;
    this.rvNapSleep = rvNapSleep;
    this.tvDeepH = tvDeepH;
    this.tvDuration = tvDuration;
    this.tvH = tvH;
    this.tvHNapUnit = tvHNapUnit;
    this.tvHUnit = tvHUnit;
    this.tvLightH = tvLightH;
    this.tvM = tvM;
    this.tvMNapUnit = tvMNapUnit;
    this.tvMUnit = tvMUnit;
    this.tvNapH = tvNapH;
    this.tvNapM = tvNapM;
    this.tvRemH = tvRemH;
    this.tvSleepScore = tvSleepScore;
    this.tvSleepScoreStatus = tvSleepScoreStatus;
    this.tvSleepStatus = tvSleepStatus;
    this.tvSleepTimePeriodNotData = tvSleepTimePeriodNotData;
    this.tvSleepTitle = tvSleepTitle;
    this.tvSleepTotalTitle = tvSleepTotalTitle;
    this.tvSleepingCoach = tvSleepingCoach;
    this.tvSleepingMusic = tvSleepingMusic;
    this.tvWakeH = tvWakeH;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, because bind has already cast the root
   * to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and without attaching. With a null parent the inflater
   * has no container to build LayoutParams for, so the layout parameters on the root element are
   * not applied until the caller adds the view to a parent.
   */
  @NonNull
  public static FragmentSleepManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent before binding. Passing parent even when
   * not attaching lets the inflater create LayoutParams of the parent's type from the root's
   * layout attributes.
   */
  @NonNull
  public static FragmentSleepManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, so the returned View is the layout's own
    // root, not parent. bind needs that root to find the children and to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_sleep_manager, parent, false);
    // Attaching is done by hand after inflation, so the same root can be returned either way.
    // Precondition: parent must be non-null when attachToParent is true, or the addView call
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here after the view may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts an already-inflated view, for example one inflated elsewhere from the same layout. It
   * succeeds only if rootView is a LinearLayout and every id below is found beneath it; otherwise
   * it throws and no binding exists.
   */
  @NonNull
  public static FragmentSleepManagerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      // The lookups run in this fixed order and stop at the first miss, so only that id is
      // reported. For example, if both iv_right and tv_m are absent, the message names iv_right
      // and tv_m is never reached.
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

      id = R.id.ip_sleep_progress;
      IntervalProgressBar ipSleepProgress = ViewBindings.findChildViewById(rootView, id);
      if (ipSleepProgress == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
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

      id = R.id.ll_sleep_stages;
      LinearLayout llSleepStages = ViewBindings.findChildViewById(rootView, id);
      if (llSleepStages == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      // This id and the ones for refreshLayout and viewPager are camel case while the rest are
      // snake case. Each lookup uses the exact R.id field, so renaming an id in the layout changes
      // that field name and breaks compilation here until this line is updated.
      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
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

      id = R.id.pb_sleep_progress;
      ProgressBar pbSleepProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbSleepProgress == null) {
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

      id = R.id.rl_sleep_score;
      RelativeLayout rlSleepScore = ViewBindings.findChildViewById(rootView, id);
      if (rlSleepScore == null) {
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

      id = R.id.tv_deep_h;
      DinFontTextView tvDeepH = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepH == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      DinFontTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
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

      id = R.id.tv_rem_h;
      DinFontTextView tvRemH = ViewBindings.findChildViewById(rootView, id);
      if (tvRemH == null) {
        break missingId;
      }

      id = R.id.tv_sleep_score;
      DinFontTextView tvSleepScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepScore == null) {
        break missingId;
      }

      id = R.id.tv_sleep_score_status;
      DinFontTextView tvSleepScoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepScoreStatus == null) {
        break missingId;
      }

      id = R.id.tv_sleep_status;
      DinFontTextView tvSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepStatus == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time_period_not_data;
      DinFontTextView tvSleepTimePeriodNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimePeriodNotData == null) {
        break missingId;
      }

      id = R.id.tv_sleep_title;
      DinFontTextView tvSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTitle == null) {
        break missingId;
      }

      id = R.id.tv_sleep_total_title;
      DinFontTextView tvSleepTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_sleeping_coach;
      CheckedTextView tvSleepingCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepingCoach == null) {
        break missingId;
      }

      id = R.id.tv_sleeping_music;
      CheckedTextView tvSleepingMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepingMusic == null) {
        break missingId;
      }

      id = R.id.tv_wake_h;
      DinFontTextView tvWakeH = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeH == null) {
        break missingId;
      }

      // Each local keeps the declared type from its lookup. If a view with this id exists but has
      // an incompatible type, the failure is a ClassCastException at the assignment, not the
      // missing-view error below.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 46 lookups succeeded. The root cast comes last, so a root that is
      // not a LinearLayout throws ClassCastException only after every child was found.
      return new FragmentSleepManagerBinding((LinearLayout) rootView, clProgress, classics,
          cvSleepScoreProgress, ipSleepProgress, ivRight, ivSleepCalendar, llDeep, llDurationView,
          llLight, llNapDuration, llOne, llRem, llSleepStages, llThree, llTime, llTwo, llWake,
          pbSleepProgress, refreshLayout, rlSleepAllView, rlSleepScore, rlSleepTop, rvNapSleep,
          tvDeepH, tvDuration, tvH, tvHNapUnit, tvHUnit, tvLightH, tvM, tvMNapUnit, tvMUnit,
          tvNapH, tvNapM, tvRemH, tvSleepScore, tvSleepScoreStatus, tvSleepStatus,
          tvSleepTimePeriodNotData, tvSleepTitle, tvSleepTotalTitle, tvSleepingCoach,
          tvSleepingMusic, tvWakeH, viewLine, viewPager);
    }
    // Reached only through a break, with id holding the first id that failed. getResourceName
    // turns it into a full name in package:type/entry form, so a missing tv_m gives a name ending
    // in id/tv_m instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // half-filled binding. The message is the fixed prefix followed by the resource name from
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
