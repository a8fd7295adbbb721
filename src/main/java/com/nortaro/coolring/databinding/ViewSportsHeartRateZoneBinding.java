/*
 * Binds the heart-rate zone layout, whose LinearLayout root holds an icon, five progress bars each
 * paired with a duration text view, and symbol, title and unit texts. The inflate overloads build
 * the view tree and hand it to bind, which finds all fourteen children by ID before the private
 * constructor stores them in final fields. A missing child aborts binding with an exception naming
 * its ID, so a layout edit that drops or renames one of these IDs shows up at the first bind
 * rather than later as a null field.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;

public final class ViewSportsHeartRateZoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPressureIcon;

  /**
   * Each of the five bars has a text field with the same numeric suffix, matching paired layout
   * IDs such as pb_limit_109_127 and tv_limit_109_127_duration; keep the pairs aligned when adding
   * or removing a bar.
   */
  @NonNull
  public final ProgressBar pbLimit109127;

  @NonNull
  public final ProgressBar pbLimit128145;

  @NonNull
  public final ProgressBar pbLimit146163;

  @NonNull
  public final ProgressBar pbLimit164183;

  @NonNull
  public final ProgressBar pbLimit91108;

  @NonNull
  public final DinFontTextView tvLimit109127Duration;

  @NonNull
  public final DinFontTextView tvLimit128145Duration;

  @NonNull
  public final DinFontTextView tvLimit146163Duration;

  @NonNull
  public final DinFontTextView tvLimit164183Duration;

  @NonNull
  public final DinFontTextView tvLimit91108Duration;

  @NonNull
  public final DinFontTextView tvSymbol;

  @NonNull
  public final DinFontTextView tvTitle;

  @NonNull
  public final DinFontTextView tvUnit;

  /**
   * Private, so only bind creates instances, and only after it has found all fourteen children
   * plus the root, fifteen arguments in all.
   */
  private ViewSportsHeartRateZoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPressureIcon, @NonNull ProgressBar pbLimit109127,
      @NonNull ProgressBar pbLimit128145, @NonNull ProgressBar pbLimit146163,
      @NonNull ProgressBar pbLimit164183, @NonNull ProgressBar pbLimit91108,
      @NonNull DinFontTextView tvLimit109127Duration,
      @NonNull DinFontTextView tvLimit128145Duration,
      @NonNull DinFontTextView tvLimit146163Duration,
      @NonNull DinFontTextView tvLimit164183Duration,
      @NonNull DinFontTextView tvLimit91108Duration, @NonNull DinFontTextView tvSymbol,
      @NonNull DinFontTextView tvTitle, @NonNull DinFontTextView tvUnit) {
    this.rootView = rootView;
    this.ivPressureIcon = ivPressureIcon;
    this.pbLimit109127 = pbLimit109127;
    this.pbLimit128145 = pbLimit128145;
    this.pbLimit146163 = pbLimit146163;
    this.pbLimit164183 = pbLimit164183;
    this.pbLimit91108 = pbLimit91108;
    this.tvLimit109127Duration = tvLimit109127Duration;
    this.tvLimit128145Duration = tvLimit128145Duration;
    this.tvLimit146163Duration = tvLimit146163Duration;
    this.tvLimit164183Duration = tvLimit164183Duration;
    this.tvLimit91108Duration = tvLimit91108Duration;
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
   * Passes a null parent and false, so the root is inflated with no parent layout parameters and
   * is not attached anywhere.
   */
  @NonNull
  public static ViewSportsHeartRateZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the parent only supplies layout parameters, and addView
   * runs afterwards when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ViewSportsHeartRateZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sports_heart_rate_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportsHeartRateZoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup leaves the block with id set to the ID just tried, and the code after
    // the block turns that ID into the exception message.
    missingId: {
      id = R.id.iv_pressure_icon;
      ImageView ivPressureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPressureIcon == null) {
        break missingId;
      }

      // Lookup order is not numeric: the 109_127 bar is checked before the 91_108 bar, so when
      // both pb_limit_109_127 and pb_limit_91_108 are absent the error names pb_limit_109_127, and
      // all bars are checked before any duration text.
      id = R.id.pb_limit_109_127;
      ProgressBar pbLimit109127 = ViewBindings.findChildViewById(rootView, id);
      if (pbLimit109127 == null) {
        break missingId;
      }

      id = R.id.pb_limit_128_145;
      ProgressBar pbLimit128145 = ViewBindings.findChildViewById(rootView, id);
      if (pbLimit128145 == null) {
        break missingId;
      }

      id = R.id.pb_limit_146_163;
      ProgressBar pbLimit146163 = ViewBindings.findChildViewById(rootView, id);
      if (pbLimit146163 == null) {
        break missingId;
      }

      id = R.id.pb_limit_164_183;
      ProgressBar pbLimit164183 = ViewBindings.findChildViewById(rootView, id);
      if (pbLimit164183 == null) {
        break missingId;
      }

      id = R.id.pb_limit_91_108;
      ProgressBar pbLimit91108 = ViewBindings.findChildViewById(rootView, id);
      if (pbLimit91108 == null) {
        break missingId;
      }

      id = R.id.tv_limit_109_127_duration;
      DinFontTextView tvLimit109127Duration = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit109127Duration == null) {
        break missingId;
      }

      id = R.id.tv_limit_128_145_duration;
      DinFontTextView tvLimit128145Duration = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit128145Duration == null) {
        break missingId;
      }

      id = R.id.tv_limit_146_163_duration;
      DinFontTextView tvLimit146163Duration = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit146163Duration == null) {
        break missingId;
      }

      id = R.id.tv_limit_164_183_duration;
      DinFontTextView tvLimit164183Duration = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit164183Duration == null) {
        break missingId;
      }

      id = R.id.tv_limit_91_108_duration;
      DinFontTextView tvLimit91108Duration = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit91108Duration == null) {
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

      // The LinearLayout cast runs only after every lookup succeeds, so a root of another class
      // passes all ID checks and then fails here with ClassCastException.
      return new ViewSportsHeartRateZoneBinding((LinearLayout) rootView, ivPressureIcon, pbLimit109127,
          pbLimit128145, pbLimit146163, pbLimit164183, pbLimit91108, tvLimit109127Duration,
          tvLimit128145Duration, tvLimit146163Duration, tvLimit164183Duration, tvLimit91108Duration,
          tvSymbol, tvTitle, tvUnit);
    }
    // Reached only through a break; getResourceName gives the full package:type/name form of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
