/*
 * Holds typed references to the views of the fragment_heart_rate_day layout. Its LinearLayout root
 * contains an included date selector, an MPAndroidChart LineChart, three ImageViews, three
 * LinearLayout rows and eleven DinFontTextViews. The inflate overloads create the layout and hand
 * its root to bind. bind resolves each required child by id, wraps the included layout in its own
 * LayoutDateSelectorBinding, and throws on the first missing view. A returned binding has all
 * eighteen public fields set.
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

import com.github.mikephil.charting.charts.LineChart;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class FragmentHeartRateDayBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. Unlike the children, it is private.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included layout rather than a view. The included layout's own views
   * are reached through this binding's fields, not through this class.
   */
  @NonNull
  public final LayoutDateSelectorBinding includeCalender;

  @NonNull
  public final ImageView ivAvg;

  @NonNull
  public final ImageView ivMax;

  @NonNull
  public final ImageView ivMin;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llOp;

  @NonNull
  public final LinearLayout llOpDefault;

  @NonNull
  public final LinearLayout rlUnderstandingHeart;

  @NonNull
  public final DinFontTextView tvAvgHeart;

  @NonNull
  public final DinFontTextView tvCheck;

  @NonNull
  public final DinFontTextView tvCollapsible;

  @NonNull
  public final DinFontTextView tvDefaultHeart;

  @NonNull
  public final DinFontTextView tvDefaultStartTime;

  @NonNull
  public final DinFontTextView tvHeart;

  @NonNull
  public final DinFontTextView tvHeartSub;

  @NonNull
  public final DinFontTextView tvMaxHeart;

  @NonNull
  public final DinFontTextView tvMinHeart;

  @NonNull
  public final DinFontTextView tvStartTime;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private FragmentHeartRateDayBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDateSelectorBinding includeCalender, @NonNull ImageView ivAvg,
      @NonNull ImageView ivMax, @NonNull ImageView ivMin, @NonNull LineChart lineChart,
      @NonNull LinearLayout llOp, @NonNull LinearLayout llOpDefault,
      @NonNull LinearLayout rlUnderstandingHeart, @NonNull DinFontTextView tvAvgHeart,
      @NonNull DinFontTextView tvCheck, @NonNull DinFontTextView tvCollapsible,
      @NonNull DinFontTextView tvDefaultHeart, @NonNull DinFontTextView tvDefaultStartTime,
      @NonNull DinFontTextView tvHeart, @NonNull DinFontTextView tvHeartSub,
      @NonNull DinFontTextView tvMaxHeart, @NonNull DinFontTextView tvMinHeart,
      @NonNull DinFontTextView tvStartTime) {
    this.rootView = rootView;
    this.includeCalender = includeCalender;
    this.ivAvg = ivAvg;
    this.ivMax = ivMax;
    this.ivMin = ivMin;
    this.lineChart = lineChart;
    this.llOp = llOp;
    this.llOpDefault = llOpDefault;
    this.rlUnderstandingHeart = rlUnderstandingHeart;
    this.tvAvgHeart = tvAvgHeart;
    this.tvCheck = tvCheck;
    this.tvCollapsible = tvCollapsible;
    this.tvDefaultHeart = tvDefaultHeart;
    this.tvDefaultStartTime = tvDefaultStartTime;
    this.tvHeart = tvHeart;
    this.tvHeartSub = tvHeartSub;
    this.tvMaxHeart = tvMaxHeart;
    this.tvMinHeart = tvMinHeart;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes get no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that inflate returns the layout root, which bind needs, then
    // attaches by hand. When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_heart_rate_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateDayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view. For example, a missing iv_max exits with id equal to R.id.iv_max, after
    // includeCalender and iv_avg were found.
    missingId: {
      id = R.id.includeCalender;
      // Looked up as a plain View because it serves only as the root passed to
      // LayoutDateSelectorBinding.bind.
      View includeCalender = ViewBindings.findChildViewById(rootView, id);
      if (includeCalender == null) {
        break missingId;
      }
      // Binds the included layout before the remaining lookups, so any exception from that nested
      // bind surfaces ahead of a missing view later in this method.
      LayoutDateSelectorBinding binding_includeCalender = LayoutDateSelectorBinding.bind(includeCalender);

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

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_op;
      LinearLayout llOp = ViewBindings.findChildViewById(rootView, id);
      if (llOp == null) {
        break missingId;
      }

      id = R.id.ll_op_default;
      LinearLayout llOpDefault = ViewBindings.findChildViewById(rootView, id);
      if (llOpDefault == null) {
        break missingId;
      }

      id = R.id.rl_understanding_heart;
      LinearLayout rlUnderstandingHeart = ViewBindings.findChildViewById(rootView, id);
      if (rlUnderstandingHeart == null) {
        break missingId;
      }

      // The ids mix snake_case and camelCase, but each field name is the id in camelCase. For
      // example, tv_avgHeart becomes tvAvgHeart, and tvCollapsible keeps its name.
      id = R.id.tv_avgHeart;
      DinFontTextView tvAvgHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHeart == null) {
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

      id = R.id.tv_default_heart;
      DinFontTextView tvDefaultHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultHeart == null) {
        break missingId;
      }

      id = R.id.tv_default_startTime;
      DinFontTextView tvDefaultStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultStartTime == null) {
        break missingId;
      }

      id = R.id.tv_heart;
      DinFontTextView tvHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tv_heart_sub;
      DinFontTextView tvHeartSub = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartSub == null) {
        break missingId;
      }

      id = R.id.tv_maxHeart;
      DinFontTextView tvMaxHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHeart == null) {
        break missingId;
      }

      id = R.id.tv_minHeart;
      DinFontTextView tvMinHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvMinHeart == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      DinFontTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view. The cast requires the bound view to
      // be a LinearLayout, or a ClassCastException is thrown.
      return new FragmentHeartRateDayBinding((LinearLayout) rootView, binding_includeCalender,
          ivAvg, ivMax, ivMin, lineChart, llOp, llOpDefault, rlUnderstandingHeart, tvAvgHeart,
          tvCheck, tvCollapsible, tvDefaultHeart, tvDefaultStartTime, tvHeart, tvHeartSub,
          tvMaxHeart, tvMinHeart, tvStartTime);
    }
    // Maps the failing numeric id to its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
