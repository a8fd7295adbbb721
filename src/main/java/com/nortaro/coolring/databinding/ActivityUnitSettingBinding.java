/*
 * Wraps one inflated activity_unit_setting layout in an object that holds typed, final references
 * to its views, so callers reach each child without repeated lookups. Control runs from either
 * inflate overload, which builds the view tree, into bind, which finds every required child by id
 * and passes them all to the private constructor. Twenty-eight child references are stored besides
 * the root, and the title block is kept as its own nested TitleViewBinding rather than as a plain
 * view. Any absent id ends binding with an exception naming that id, so a returned instance never
 * holds a null field.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * the references stay fixed for the object's life.
 */
public final class ActivityUnitSettingBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to LinearLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCelsius;

  @NonNull
  public final CheckBox cbFahrenheit;

  @NonNull
  public final CheckBox cbMgDl;

  @NonNull
  public final CheckBox cbMmolL;

  @NonNull
  public final CheckBox cbPound;

  @NonNull
  public final CheckBox cbWeight;

  /**
   * Holds the nested binding built from the view found under R.id.includeTitle, not that view
   * itself.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  /**
   * bind assigns the lookup result to a CheckBox, so the view under R.id.iv_kilometre must be a
   * CheckBox or a subclass, or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final CheckBox ivKilometre;

  @NonNull
  public final CheckBox ivMile;

  @NonNull
  public final CheckBox ivTempC;

  @NonNull
  public final CheckBox ivTempF;

  @NonNull
  public final LinearLayout llBsView;

  @NonNull
  public final LinearLayout llTempView;

  @NonNull
  public final DinFontTextView tvCelsius;

  @NonNull
  public final DinFontTextView tvFahrenheit;

  @NonNull
  public final DinFontTextView tvKilometre;

  @NonNull
  public final DinFontTextView tvMgDl;

  @NonNull
  public final DinFontTextView tvMile;

  @NonNull
  public final DinFontTextView tvMmolL;

  @NonNull
  public final DinFontTextView tvPound;

  @NonNull
  public final DinFontTextView tvTemp;

  @NonNull
  public final DinFontTextView tvTempF;

  @NonNull
  public final DinFontTextView tvWeight;

  /**
   * The five vLine fields are typed as plain View, so any view type under those ids is accepted.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  /**
   * Only stores the views that bind already resolved and checked; it does no lookup or validation
   * of its own.
   */
  private ActivityUnitSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCelsius,
      @NonNull CheckBox cbFahrenheit, @NonNull CheckBox cbMgDl, @NonNull CheckBox cbMmolL,
      @NonNull CheckBox cbPound, @NonNull CheckBox cbWeight,
      @NonNull TitleViewBinding includeTitle, @NonNull CheckBox ivKilometre,
      @NonNull CheckBox ivMile, @NonNull CheckBox ivTempC, @NonNull CheckBox ivTempF,
      @NonNull LinearLayout llBsView, @NonNull LinearLayout llTempView,
      @NonNull DinFontTextView tvCelsius, @NonNull DinFontTextView tvFahrenheit,
      @NonNull DinFontTextView tvKilometre, @NonNull DinFontTextView tvMgDl,
      @NonNull DinFontTextView tvMile, @NonNull DinFontTextView tvMmolL,
      @NonNull DinFontTextView tvPound, @NonNull DinFontTextView tvTemp,
      @NonNull DinFontTextView tvTempF, @NonNull DinFontTextView tvWeight,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4,
      @NonNull View vLine5) {
    this.rootView = rootView;
    this.cbCelsius = cbCelsius;
    this.cbFahrenheit = cbFahrenheit;
    this.cbMgDl = cbMgDl;
    this.cbMmolL = cbMmolL;
    this.cbPound = cbPound;
    this.cbWeight = cbWeight;
    this.includeTitle = includeTitle;
    this.ivKilometre = ivKilometre;
    this.ivMile = ivMile;
    this.ivTempC = ivTempC;
    this.ivTempF = ivTempF;
    this.llBsView = llBsView;
    this.llTempView = llTempView;
    this.tvCelsius = tvCelsius;
    this.tvFahrenheit = tvFahrenheit;
    this.tvKilometre = tvKilometre;
    this.tvMgDl = tvMgDl;
    this.tvMile = tvMile;
    this.tvMmolL = tvMmolL;
    this.tvPound = tvPound;
    this.tvTemp = tvTemp;
    this.tvTempF = tvTempF;
    this.tvWeight = tvWeight;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
  }

  /**
   * Returns the same object bind received as rootView, so this is the view to pass to
   * setContentView or add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityUnitSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while false keeps it
    // from attaching, so attachment is decided once, by attachToParent below.
    View root = inflater.inflate(R.layout.activity_unit_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child still throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Resolves each required child by id and returns a complete binding, or throws as soon as one
   * child is absent.
   */
  @NonNull
  public static ActivityUnitSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its id into the shared variable, so breaking out of this labeled
    // block leaves id set to the view that was not found; success returns from inside the block
    // and never reaches the error code below.
    missingId: {
      // Lookups run in a fixed order, so when several ids are absent only the first in this
      // sequence is reported.
      id = R.id.cb_celsius;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // yields null when nothing under the root carries this id.
      CheckBox cbCelsius = ViewBindings.findChildViewById(rootView, id);
      if (cbCelsius == null) {
        break missingId;
      }

      id = R.id.cb_fahrenheit;
      CheckBox cbFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (cbFahrenheit == null) {
        break missingId;
      }

      id = R.id.cb_mg_dl;
      CheckBox cbMgDl = ViewBindings.findChildViewById(rootView, id);
      if (cbMgDl == null) {
        break missingId;
      }

      id = R.id.cb_mmol_l;
      CheckBox cbMmolL = ViewBindings.findChildViewById(rootView, id);
      if (cbMmolL == null) {
        break missingId;
      }

      id = R.id.cb_pound;
      CheckBox cbPound = ViewBindings.findChildViewById(rootView, id);
      if (cbPound == null) {
        break missingId;
      }

      id = R.id.cb_weight;
      CheckBox cbWeight = ViewBindings.findChildViewById(rootView, id);
      if (cbWeight == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // Looked up as a plain View because only the wrapping TitleViewBinding is kept, and the null
      // check must come before that wrapping.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.iv_kilometre;
      CheckBox ivKilometre = ViewBindings.findChildViewById(rootView, id);
      if (ivKilometre == null) {
        break missingId;
      }

      id = R.id.iv_mile;
      CheckBox ivMile = ViewBindings.findChildViewById(rootView, id);
      if (ivMile == null) {
        break missingId;
      }

      id = R.id.iv_temp_c;
      CheckBox ivTempC = ViewBindings.findChildViewById(rootView, id);
      if (ivTempC == null) {
        break missingId;
      }

      id = R.id.iv_temp_f;
      CheckBox ivTempF = ViewBindings.findChildViewById(rootView, id);
      if (ivTempF == null) {
        break missingId;
      }

      id = R.id.ll_bs_view;
      LinearLayout llBsView = ViewBindings.findChildViewById(rootView, id);
      if (llBsView == null) {
        break missingId;
      }

      id = R.id.ll_temp_view;
      LinearLayout llTempView = ViewBindings.findChildViewById(rootView, id);
      if (llTempView == null) {
        break missingId;
      }

      id = R.id.tv_celsius;
      DinFontTextView tvCelsius = ViewBindings.findChildViewById(rootView, id);
      if (tvCelsius == null) {
        break missingId;
      }

      id = R.id.tv_fahrenheit;
      DinFontTextView tvFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (tvFahrenheit == null) {
        break missingId;
      }

      id = R.id.tv_kilometre;
      DinFontTextView tvKilometre = ViewBindings.findChildViewById(rootView, id);
      if (tvKilometre == null) {
        break missingId;
      }

      id = R.id.tv_mg_dl;
      DinFontTextView tvMgDl = ViewBindings.findChildViewById(rootView, id);
      if (tvMgDl == null) {
        break missingId;
      }

      id = R.id.tv_mile;
      DinFontTextView tvMile = ViewBindings.findChildViewById(rootView, id);
      if (tvMile == null) {
        break missingId;
      }

      id = R.id.tv_mmol_l;
      DinFontTextView tvMmolL = ViewBindings.findChildViewById(rootView, id);
      if (tvMmolL == null) {
        break missingId;
      }

      id = R.id.tv_pound;
      DinFontTextView tvPound = ViewBindings.findChildViewById(rootView, id);
      if (tvPound == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      DinFontTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_f;
      DinFontTextView tvTempF = ViewBindings.findChildViewById(rootView, id);
      if (tvTempF == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      DinFontTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.v_line5;
      View vLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vLine5 == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's top view is another
      // type, and it runs only after all twenty-eight lookups have passed.
      return new ActivityUnitSettingBinding((LinearLayout) rootView, cbCelsius, cbFahrenheit,
          cbMgDl, cbMmolL, cbPound, cbWeight, binding_includeTitle, ivKilometre, ivMile, ivTempC,
          ivTempF, llBsView, llTempView, tvCelsius, tvFahrenheit, tvKilometre, tvMgDl, tvMile,
          tvMmolL, tvPound, tvTemp, tvTempF, tvWeight, vLine1, vLine2, vLine3, vLine4, vLine5);
    }
    // Turns the numeric id into its resource name, so a failed lookup of R.id.tv_mile gives a
    // message ending in id/tv_mile instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as NullPointerException, so callers wrapping bind must expect that type
    // rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
