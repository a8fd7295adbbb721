/*
 * Binds the activity_menstrual_cycle_setting layout and exposes its views as public final fields.
 * These are two RelativeLayout data rows, four ImageViews for labels and arrows, four
 * IosSwitchButtons, five DinFontTextViews and an included title bar. inflate creates the view tree
 * from the layout resource and forwards the root to bind. bind checks all sixteen ids in
 * declaration order and stops at the first null. A caller therefore gets either an instance whose
 * fields are all non-null or a NullPointerException carrying the missing view's resource name; no
 * partly filled binding is returned.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.IosSwitchButton;

public final class ActivityMenstrualCycleSettingBinding implements ViewBinding {
  /**
   * The layout root as bind received it, cast to LinearLayout; getRoot hands this same object
   * back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout avgDataView;

  @NonNull
  public final RelativeLayout continuedDataView;

  /**
   * A nested binding over the included title layout, so its children are reached as includeTitle's
   * own fields.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final ImageView ivAvgLab;

  @NonNull
  public final ImageView ivConLab;

  @NonNull
  public final ImageView ivMcAvgArrow;

  @NonNull
  public final ImageView ivMcConArrow;

  /**
   * The four switches are independent widgets; nothing here links their checked states or the
   * tvAllOn text to them.
   */
  @NonNull
  public final IosSwitchButton swEndFp;

  @NonNull
  public final IosSwitchButton swEndMenstruation;

  @NonNull
  public final IosSwitchButton swStartFp;

  @NonNull
  public final IosSwitchButton swStartMenstruation;

  @NonNull
  public final DinFontTextView tvAllOn;

  @NonNull
  public final DinFontTextView tvAvgMc;

  @NonNull
  public final DinFontTextView tvContinuedMc;

  @NonNull
  public final DinFontTextView tvMcAvg;

  @NonNull
  public final DinFontTextView tvMcContinued;

  /**
   * Private, so bind is the only path to an instance, and every argument reaching it has already
   * passed a null check.
   */
  private ActivityMenstrualCycleSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout avgDataView, @NonNull RelativeLayout continuedDataView,
      @NonNull TitleViewBinding includeTitle, @NonNull ImageView ivAvgLab,
      @NonNull ImageView ivConLab, @NonNull ImageView ivMcAvgArrow, @NonNull ImageView ivMcConArrow,
      @NonNull IosSwitchButton swEndFp, @NonNull IosSwitchButton swEndMenstruation,
      @NonNull IosSwitchButton swStartFp, @NonNull IosSwitchButton swStartMenstruation,
      @NonNull DinFontTextView tvAllOn, @NonNull DinFontTextView tvAvgMc,
      @NonNull DinFontTextView tvContinuedMc, @NonNull DinFontTextView tvMcAvg,
      @NonNull DinFontTextView tvMcContinued) {
    this.rootView = rootView;
    this.avgDataView = avgDataView;
    this.continuedDataView = continuedDataView;
    this.includeTitle = includeTitle;
    this.ivAvgLab = ivAvgLab;
    this.ivConLab = ivConLab;
    this.ivMcAvgArrow = ivMcAvgArrow;
    this.ivMcConArrow = ivMcConArrow;
    this.swEndFp = swEndFp;
    this.swEndMenstruation = swEndMenstruation;
    this.swStartFp = swStartFp;
    this.swStartMenstruation = swStartMenstruation;
    this.tvAllOn = tvAllOn;
    this.tvAvgMc = tvAvgMc;
    this.tvContinuedMc = tvContinuedMc;
    this.tvMcAvg = tvMcAvg;
    this.tvMcContinued = tvMcContinued;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the return type of ViewBinding.getRoot to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualCycleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualCycleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching is left to addView below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_menstrual_cycle_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenstrualCycleSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.avg_data_view;
      // findChildViewById searches the views beneath rootView; a view with this id elsewhere in
      // the window is not found.
      RelativeLayout avgDataView = ViewBindings.findChildViewById(rootView, id);
      if (avgDataView == null) {
        break missingId;
      }

      id = R.id.continued_data_view;
      RelativeLayout continuedDataView = ViewBindings.findChildViewById(rootView, id);
      if (continuedDataView == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // Fetched as a plain View because only the wrapper built on the next line needs its
      // structure.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Built before the remaining ids are checked, so any failure inside the nested bind is
      // raised ahead of the later lookups.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.iv_avg_lab;
      ImageView ivAvgLab = ViewBindings.findChildViewById(rootView, id);
      if (ivAvgLab == null) {
        break missingId;
      }

      id = R.id.iv_con_lab;
      ImageView ivConLab = ViewBindings.findChildViewById(rootView, id);
      if (ivConLab == null) {
        break missingId;
      }

      id = R.id.iv_mc_avg_arrow;
      ImageView ivMcAvgArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMcAvgArrow == null) {
        break missingId;
      }

      id = R.id.iv_mc_con_arrow;
      ImageView ivMcConArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMcConArrow == null) {
        break missingId;
      }

      id = R.id.sw_end_fp;
      IosSwitchButton swEndFp = ViewBindings.findChildViewById(rootView, id);
      if (swEndFp == null) {
        break missingId;
      }

      id = R.id.sw_end_menstruation;
      IosSwitchButton swEndMenstruation = ViewBindings.findChildViewById(rootView, id);
      if (swEndMenstruation == null) {
        break missingId;
      }

      id = R.id.sw_start_fp;
      IosSwitchButton swStartFp = ViewBindings.findChildViewById(rootView, id);
      if (swStartFp == null) {
        break missingId;
      }

      id = R.id.sw_start_menstruation;
      IosSwitchButton swStartMenstruation = ViewBindings.findChildViewById(rootView, id);
      if (swStartMenstruation == null) {
        break missingId;
      }

      // A text view, not a switch, even though it sits between the switch lookups.
      id = R.id.tv_all_on;
      DinFontTextView tvAllOn = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOn == null) {
        break missingId;
      }

      id = R.id.tv_avg_mc;
      DinFontTextView tvAvgMc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgMc == null) {
        break missingId;
      }

      id = R.id.tv_continued_mc;
      DinFontTextView tvContinuedMc = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuedMc == null) {
        break missingId;
      }

      id = R.id.tv_mc_avg;
      DinFontTextView tvMcAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvMcAvg == null) {
        break missingId;
      }

      id = R.id.tv_mc_continued;
      DinFontTextView tvMcContinued = ViewBindings.findChildViewById(rootView, id);
      if (tvMcContinued == null) {
        break missingId;
      }

      // The cast relies on the layout root being a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMenstrualCycleSettingBinding((LinearLayout) rootView, avgDataView,
          continuedDataView, binding_includeTitle, ivAvgLab, ivConLab, ivMcAvgArrow, ivMcConArrow,
          swEndFp, swEndMenstruation, swStartFp, swStartMenstruation, tvAllOn, tvAvgMc,
          tvContinuedMc, tvMcAvg, tvMcContinued);
    }
    // The label break leaves id at the first missing view, for example R.id.sw_start_fp when only
    // that switch is absent. Its resource name then goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
