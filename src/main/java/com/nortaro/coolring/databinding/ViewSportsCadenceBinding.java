/*
 * Binds the view_sports_cadence layout: a LinearLayout root holding a LineChart from the
 * MPAndroidChart library, an ImageView, a nested LinearLayout and five DinFontTextViews. inflate
 * creates the view tree and passes it to bind, which resolves the eight children in a fixed order
 * and only then builds the binding through the private constructor. getRoot returns the root. A
 * missing child makes bind throw with that child's resource name, so callers never get a binding
 * with a null field.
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

public final class ViewSportsCadenceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from the view with id cadence_lineChart; the assignment casts it, so that view must
   * be a LineChart.
   */
  @NonNull
  public final LineChart cadenceLineChart;

  @NonNull
  public final ImageView ivPressureIcon;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final DinFontTextView tvAvgCadence;

  @NonNull
  public final DinFontTextView tvMaxCadence;

  @NonNull
  public final DinFontTextView tvSymbol;

  @NonNull
  public final DinFontTextView tvTitle;

  @NonNull
  public final DinFontTextView tvUnit;

  /**
   * Private, so the only path to an instance is bind, after all eight lookups succeed.
   */
  private ViewSportsCadenceBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart cadenceLineChart, @NonNull ImageView ivPressureIcon,
      @NonNull LinearLayout llData, @NonNull DinFontTextView tvAvgCadence,
      @NonNull DinFontTextView tvMaxCadence, @NonNull DinFontTextView tvSymbol,
      @NonNull DinFontTextView tvTitle, @NonNull DinFontTextView tvUnit) {
    this.rootView = rootView;
    this.cadenceLineChart = cadenceLineChart;
    this.ivPressureIcon = ivPressureIcon;
    this.llData = llData;
    this.tvAvgCadence = tvAvgCadence;
    this.tvMaxCadence = tvMaxCadence;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportsCadenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportsCadenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root; when attachToParent is true
    // the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_sports_cadence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportsCadenceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Order matters for the message: lookups run from cadence_lineChart to tv_unit, and the first
    // null breaks out with id still holding that view's id, for example tv_symbol if the first
    // five exist.
    missingId: {
      id = R.id.cadence_lineChart;
      LineChart cadenceLineChart = ViewBindings.findChildViewById(rootView, id);
      if (cadenceLineChart == null) {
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

      id = R.id.tv_avg_cadence;
      DinFontTextView tvAvgCadence = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgCadence == null) {
        break missingId;
      }

      id = R.id.tv_max_cadence;
      DinFontTextView tvMaxCadence = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCadence == null) {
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

      return new ViewSportsCadenceBinding((LinearLayout) rootView, cadenceLineChart, ivPressureIcon,
          llData, tvAvgCadence, tvMaxCadence, tvSymbol, tvTitle, tvUnit);
    }
    // getResourceName gives the id's full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
