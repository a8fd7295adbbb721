/*
 * Wraps one inflated heart-rate layout whose root is a LinearLayout, keeping direct references to
 * its line chart, icon, data row and five text views so callers need no repeated lookups. Both
 * inflate overloads funnel into bind, which resolves every child by ID and stops at the first
 * absent one. Only when all are found does bind build the instance through the private
 * constructor, so every public field is set once and never null afterwards.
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

public final class ViewSportsHeartRateBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart hrLineChart;

  @NonNull
  public final ImageView ivPressureIcon;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final DinFontTextView tvAvgHr;

  @NonNull
  public final DinFontTextView tvMaxHr;

  @NonNull
  public final DinFontTextView tvSymbol;

  @NonNull
  public final DinFontTextView tvTitle;

  @NonNull
  public final DinFontTextView tvUnit;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ViewSportsHeartRateBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart hrLineChart, @NonNull ImageView ivPressureIcon,
      @NonNull LinearLayout llData, @NonNull DinFontTextView tvAvgHr,
      @NonNull DinFontTextView tvMaxHr, @NonNull DinFontTextView tvSymbol,
      @NonNull DinFontTextView tvTitle, @NonNull DinFontTextView tvUnit) {
    this.rootView = rootView;
    this.hrLineChart = hrLineChart;
    this.ivPressureIcon = ivPressureIcon;
    this.llData = llData;
    this.tvAvgHr = tvAvgHr;
    this.tvMaxHr = tvMaxHr;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static ViewSportsHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout parameters, then adds the view
   * by hand when asked; a null parent with attachToParent true fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static ViewSportsHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sports_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportsHeartRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's ID, so the
    // error below names the first missing view in lookup order; if tv_avg_hr and tv_unit are both
    // absent, the message cites tv_avg_hr.
    missingId: {
      id = R.id.hr_lineChart;
      LineChart hrLineChart = ViewBindings.findChildViewById(rootView, id);
      if (hrLineChart == null) {
        break missingId;
      }

      id = R.id.iv_pressure_icon;
      ImageView ivPressureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPressureIcon == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.tv_avg_hr;
      DinFontTextView tvAvgHr = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHr == null) {
        break missingId;
      }

      id = R.id.tv_max_hr;
      DinFontTextView tvMaxHr = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHr == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      DinFontTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DinFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      DinFontTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all eight children were found.
      return new ViewSportsHeartRateBinding((LinearLayout) rootView, hrLineChart, ivPressureIcon,
          llData, tvAvgHr, tvMaxHr, tvSymbol, tvTitle, tvUnit);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
