/*
 * Binds the activity_menstrual_cycle_start layout and gives typed access to its views. These are a
 * start StateButton, three RelativeLayout data rows, six ImageViews for labels and arrows, six
 * DinFontTextViews and an included title bar. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up all seventeen ids one after another and breaks out at the
 * first null. The private constructor is reached only when every lookup succeeded, so each public
 * field of a returned instance is non-null; otherwise bind throws a NullPointerException naming
 * the missing id.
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
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityMenstrualCycleStartBinding implements ViewBinding {
  /**
   * The layout root cast to LinearLayout; getRoot returns exactly this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout avgDataView;

  /**
   * The only button in this layout; wiring a click listener to it is left to whoever holds the
   * binding.
   */
  @NonNull
  public final StateButton btStart;

  @NonNull
  public final RelativeLayout continuedDataView;

  /**
   * Wraps the included title layout, so the title's children are read through this nested binding
   * rather than here.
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

  @NonNull
  public final ImageView ivMcSArrow;

  @NonNull
  public final ImageView ivMsLab;

  @NonNull
  public final RelativeLayout startDataView;

  @NonNull
  public final DinFontTextView tvAvgMc;

  @NonNull
  public final DinFontTextView tvContinuedMc;

  @NonNull
  public final DinFontTextView tvMcAvg;

  @NonNull
  public final DinFontTextView tvMcContinued;

  @NonNull
  public final DinFontTextView tvMcStartTime;

  @NonNull
  public final DinFontTextView tvStartMc;

  /**
   * Private, so callers must go through inflate or bind, which guarantees every argument was found
   * in the layout.
   */
  private ActivityMenstrualCycleStartBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout avgDataView, @NonNull StateButton btStart,
      @NonNull RelativeLayout continuedDataView, @NonNull TitleViewBinding includeTitle,
      @NonNull ImageView ivAvgLab, @NonNull ImageView ivConLab, @NonNull ImageView ivMcAvgArrow,
      @NonNull ImageView ivMcConArrow, @NonNull ImageView ivMcSArrow, @NonNull ImageView ivMsLab,
      @NonNull RelativeLayout startDataView, @NonNull DinFontTextView tvAvgMc,
      @NonNull DinFontTextView tvContinuedMc, @NonNull DinFontTextView tvMcAvg,
      @NonNull DinFontTextView tvMcContinued, @NonNull DinFontTextView tvMcStartTime,
      @NonNull DinFontTextView tvStartMc) {
    this.rootView = rootView;
    this.avgDataView = avgDataView;
    this.btStart = btStart;
    this.continuedDataView = continuedDataView;
    this.includeTitle = includeTitle;
    this.ivAvgLab = ivAvgLab;
    this.ivConLab = ivConLab;
    this.ivMcAvgArrow = ivMcAvgArrow;
    this.ivMcConArrow = ivMcConArrow;
    this.ivMcSArrow = ivMcSArrow;
    this.ivMsLab = ivMsLab;
    this.startDataView = startDataView;
    this.tvAvgMc = tvAvgMc;
    this.tvContinuedMc = tvContinuedMc;
    this.tvMcAvg = tvMcAvg;
    this.tvMcContinued = tvMcContinued;
    this.tvMcStartTime = tvMcStartTime;
    this.tvStartMc = tvStartMc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // A covariant override of ViewBinding.getRoot, so callers get the LinearLayout type directly.
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualCycleStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attaching, so the root is returned detached with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualCycleStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root picks up the parent's layout params but is not added.
    // addView below attaches it on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_menstrual_cycle_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenstrualCycleStartBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.avg_data_view;
      RelativeLayout avgDataView = ViewBindings.findChildViewById(rootView, id);
      if (avgDataView == null) {
        break missingId;
      }

      id = R.id.bt_start;
      // A lookup fails both when the id is absent and when it sits outside rootView's descendants;
      // both cases end in the same exception.
      StateButton btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.continued_data_view;
      RelativeLayout continuedDataView = ViewBindings.findChildViewById(rootView, id);
      if (continuedDataView == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // Looked up only as a View; its structure is checked by TitleViewBinding.bind on the
      // following line.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Happens before bt_start's later siblings are checked, so a failure inside the nested bind
      // comes ahead of any later missing view.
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

      id = R.id.iv_mc_s_arrow;
      ImageView ivMcSArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMcSArrow == null) {
        break missingId;
      }

      id = R.id.iv_ms_lab;
      ImageView ivMsLab = ViewBindings.findChildViewById(rootView, id);
      if (ivMsLab == null) {
        break missingId;
      }

      // The third data row; unlike the settings layout, this one adds a start row with its own
      // arrow and label images.
      id = R.id.start_data_view;
      RelativeLayout startDataView = ViewBindings.findChildViewById(rootView, id);
      if (startDataView == null) {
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

      id = R.id.tv_mc_start_time;
      DinFontTextView tvMcStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMcStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_mc;
      DinFontTextView tvStartMc = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMc == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a layout whose root is another type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityMenstrualCycleStartBinding((LinearLayout) rootView, avgDataView, btStart,
          continuedDataView, binding_includeTitle, ivAvgLab, ivConLab, ivMcAvgArrow, ivMcConArrow,
          ivMcSArrow, ivMsLab, startDataView, tvAvgMc, tvContinuedMc, tvMcAvg, tvMcContinued,
          tvMcStartTime, tvStartMc);
    }
    // id holds the id whose lookup broke out of the block, for example R.id.tv_start_mc when that
    // text view alone is missing. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
