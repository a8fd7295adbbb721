/*
 * Wraps the inflated fragment_heart_rate_var_day layout in an object that holds a typed, final
 * reference to each required child view, so callers read fields instead of repeating id lookups.
 * Either inflate overload inflates the layout and hands its root to bind. Bind looks up every
 * child under that root, in the alphabetical order of the id names, and only then calls the
 * private constructor, so an instance never exists with a child left out. If a view is absent,
 * bind stops at the first absent id and throws a NullPointerException carrying that id's resource
 * name. The included date selector is held as its own LayoutDateSelectorBinding rather than as a
 * raw view.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class FragmentHeartRateVarDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutDateSelectorBinding includeCalender;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llOp;

  @NonNull
  public final LinearLayout llOpDefault;

  @NonNull
  public final RelativeLayout rlUnderstandingHeartVar;

  @NonNull
  public final ScatterChart scatterChart;

  @NonNull
  public final DinFontTextView tvCheck;

  @NonNull
  public final DinFontTextView tvCollapsible;

  @NonNull
  public final DinFontTextView tvDefaultHeartV;

  @NonNull
  public final DinFontTextView tvDefaultStartTime;

  @NonNull
  public final DinFontTextView tvHeart;

  @NonNull
  public final DinFontTextView tvHeartSub;

  @NonNull
  public final DinFontTextView tvStartTime;

  /**
   * Private so that bind is the only way to create an instance; bind has already checked every
   * argument for null before calling it.
   */
  private FragmentHeartRateVarDayBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDateSelectorBinding includeCalender, @NonNull LineChart lineChart,
      @NonNull LinearLayout llOp, @NonNull LinearLayout llOpDefault,
      @NonNull RelativeLayout rlUnderstandingHeartVar, @NonNull ScatterChart scatterChart,
      @NonNull DinFontTextView tvCheck, @NonNull DinFontTextView tvCollapsible,
      @NonNull DinFontTextView tvDefaultHeartV, @NonNull DinFontTextView tvDefaultStartTime,
      @NonNull DinFontTextView tvHeart, @NonNull DinFontTextView tvHeartSub,
      @NonNull DinFontTextView tvStartTime) {
    this.rootView = rootView;
    this.includeCalender = includeCalender;
    this.lineChart = lineChart;
    this.llOp = llOp;
    this.llOpDefault = llOpDefault;
    this.rlUnderstandingHeartVar = rlUnderstandingHeartVar;
    this.scatterChart = scatterChart;
    this.tvCheck = tvCheck;
    this.tvCollapsible = tvCollapsible;
    this.tvDefaultHeartV = tvDefaultHeartV;
    this.tvDefaultStartTime = tvDefaultStartTime;
    this.tvHeart = tvHeart;
    this.tvHeartSub = tvHeartSub;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateVarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to be resolved against, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateVarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs. A given parent still supplies layout params, and attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_heart_rate_var_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateVarDayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception.
    int id;
    missingId: {
      id = R.id.includeCalender;
      View includeCalender = ViewBindings.findChildViewById(rootView, id);
      if (includeCalender == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to LayoutDateSelectorBinding.bind; the
      // field keeps that binding, not the view.
      LayoutDateSelectorBinding binding_includeCalender = LayoutDateSelectorBinding.bind(includeCalender);

      id = R.id.lineChart;
      // The lookup's generic result is cast to the local's type. A view with this id but of
      // another class therefore fails here with ClassCastException instead of reaching the null
      // check.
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

      id = R.id.rl_understanding_heart_var;
      RelativeLayout rlUnderstandingHeartVar = ViewBindings.findChildViewById(rootView, id);
      if (rlUnderstandingHeartVar == null) {
        break missingId;
      }

      id = R.id.scatterChart;
      ScatterChart scatterChart = ViewBindings.findChildViewById(rootView, id);
      if (scatterChart == null) {
        break missingId;
      }

      id = R.id.tv_check;
      DinFontTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_collapsible;
      DinFontTextView tvCollapsible = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapsible == null) {
        break missingId;
      }

      id = R.id.tv_default_heart_v;
      DinFontTextView tvDefaultHeartV = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultHeartV == null) {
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

      id = R.id.tv_startTime;
      DinFontTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Only reached after every lookup has succeeded; the cast requires the bound root to be a
      // LinearLayout.
      return new FragmentHeartRateVarDayBinding((LinearLayout) rootView, binding_includeCalender,
          lineChart, llOp, llOpDefault, rlUnderstandingHeartVar, scatterChart, tvCheck,
          tvCollapsible, tvDefaultHeartV, tvDefaultStartTime, tvHeart, tvHeartSub, tvStartTime);
    }
    // getResourceName gives the full package:type/entry name of the id last assigned before the
    // break, so the message names the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
