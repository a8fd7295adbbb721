/*
 * Binds the pace layout, a LinearLayout root holding a line chart, an icon, a data row and four
 * text views for average pace, fastest pace, title and unit. Either inflate overload creates the
 * tree and passes it to bind, which looks up all seven children by ID in a fixed order. A child
 * missing from the layout makes bind throw before any instance exists, so a returned binding
 * always has every field set.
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

public final class ViewSportsPaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.cadence_lineChart although it sits in the pace layout; code that draws pace
   * data onto a chart reaches it through this name.
   */
  @NonNull
  public final LineChart cadenceLineChart;

  @NonNull
  public final ImageView ivPressureIcon;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final DinFontTextView tvAvePace;

  @NonNull
  public final DinFontTextView tvFastestPace;

  @NonNull
  public final DinFontTextView tvTitle;

  @NonNull
  public final DinFontTextView tvUnit;

  /**
   * Private, so callers must go through bind or inflate, which guarantee every argument is
   * non-null.
   */
  private ViewSportsPaceBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart cadenceLineChart, @NonNull ImageView ivPressureIcon,
      @NonNull LinearLayout llData, @NonNull DinFontTextView tvAvePace,
      @NonNull DinFontTextView tvFastestPace, @NonNull DinFontTextView tvTitle,
      @NonNull DinFontTextView tvUnit) {
    this.rootView = rootView;
    this.cadenceLineChart = cadenceLineChart;
    this.ivPressureIcon = ivPressureIcon;
    this.llData = llData;
    this.tvAvePace = tvAvePace;
    this.tvFastestPace = tvFastestPace;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller adds getRoot to a container itself.
   */
  @NonNull
  public static ViewSportsPaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater regardless of attachToParent so parent layout parameters apply
   * without attaching; when attachToParent is true the parent must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static ViewSportsPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sports_pace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportsPaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break with id still set to the failing lookup's ID jumps past the return to the exception
    // below; with both tv_ave_pace and tv_title absent, the message names tv_ave_pace because it
    // is tried first.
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

      id = R.id.tv_ave_pace;
      DinFontTextView tvAvePace = ViewBindings.findChildViewById(rootView, id);
      if (tvAvePace == null) {
        break missingId;
      }

      id = R.id.tv_fastest_pace;
      DinFontTextView tvFastestPace = ViewBindings.findChildViewById(rootView, id);
      if (tvFastestPace == null) {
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

      // Casts only after all seven lookups pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewSportsPaceBinding((LinearLayout) rootView, cadenceLineChart, ivPressureIcon,
          llData, tvAvePace, tvFastestPace, tvTitle, tvUnit);
    }
    // Only reachable by a break; the message carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
