/*
 * Binds the activity_time_format_setting layout, which holds four CheckBoxes, four TextViews and
 * two plain Views, all looked up by ID, plus llRoot. bind checks every ID in a fixed order and
 * builds the object only once all ten are found, so each public field of a returned instance is
 * non-null. llRoot is the root LinearLayout itself and is never looked up, so it cannot cause the
 * missing-view error.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.coolring.R;

public final class ActivityTimeFormatSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox iv12Format;

  @NonNull
  public final CheckBox iv24Format;

  @NonNull
  public final CheckBox ivTempC;

  @NonNull
  public final CheckBox ivTempF;

  /**
   * Same object as rootView and getRoot(); assigned from the cast root in bind.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tv12Format;

  @NonNull
  public final TextView tv24Format;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempF;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public static ActivityTimeFormatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeFormatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_time_format_setting, parent, false);
    // parent.addView runs only here, so a null parent is allowed solely when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityTimeFormatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox iv12Format, @NonNull CheckBox iv24Format, @NonNull CheckBox ivTempC,
      @NonNull CheckBox ivTempF, @NonNull LinearLayout llRoot, @NonNull TextView tv12Format,
      @NonNull TextView tv24Format, @NonNull TextView tvTemp, @NonNull TextView tvTempF,
      @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.iv12Format = iv12Format;
    this.iv24Format = iv24Format;
    this.ivTempC = ivTempC;
    this.ivTempF = ivTempF;
    this.llRoot = llRoot;
    this.tv12Format = tv12Format;
    this.tv24Format = tv24Format;
    this.tvTemp = tvTemp;
    this.tvTempF = tvTempF;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @NonNull
  public static ActivityTimeFormatSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for a chain of nested ifs: every failed lookup breaks out with
    // id set to the view just searched for, and only a full pass reaches the return.
    missingId: {
      id = R.id.iv_12_format;
      CheckBox iv12Format = ViewBindings.findChildViewById(rootView, id);
      if (iv12Format == null) {
        break missingId;
      }

      id = R.id.iv_24_format;
      CheckBox iv24Format = ViewBindings.findChildViewById(rootView, id);
      if (iv24Format == null) {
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

      // Taken from rootView without an ID, so it sits between the CheckBox and TextView lookups
      // without touching id.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_12_format;
      TextView tv12Format = ViewBindings.findChildViewById(rootView, id);
      if (tv12Format == null) {
        break missingId;
      }

      id = R.id.tv_24_format;
      TextView tv24Format = ViewBindings.findChildViewById(rootView, id);
      if (tv24Format == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_f;
      TextView tvTempF = ViewBindings.findChildViewById(rootView, id);
      if (tvTempF == null) {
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

      // Argument order must match the constructor; rootView and llRoot are the same LinearLayout
      // passed twice.
      return new ActivityTimeFormatSettingBinding((LinearLayout) rootView, iv12Format, iv24Format,
          ivTempC, ivTempF, llRoot, tv12Format, tv24Format, tvTemp, tvTempF, vLine1, vLine2);
    }
    // Worked case: if iv_12_format and iv_24_format exist but iv_temp_c does not, the third check
    // breaks with id equal to R.id.iv_temp_c. The exception message then ends with id/iv_temp_c,
    // and no later ID is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
