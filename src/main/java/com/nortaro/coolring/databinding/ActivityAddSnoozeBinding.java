/*
 * Binds R.layout.activity_add_snooze: a button, two RelativeLayout rows, an included title section
 * and nine text views, all under a LinearLayout root. inflate creates the tree and passes the root
 * to bind. bind looks up the thirteen children one after another in a fixed order. Each lookup
 * records its ID before searching, so the first child not found is the one named in the
 * NullPointerException. The constructor is called only after every lookup passes, so a returned
 * binding never holds a null field.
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

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityAddSnoozeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btSure;

  /**
   * The field is typed as RelativeLayout. A different view type carrying this ID fails with
   * ClassCastException at assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final RelativeLayout endTimeView;

  /**
   * Nested binding for the included title; reach its children through it.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final RelativeLayout startTimeView;

  @NonNull
  public final DinFontTextView tvEndTime;

  @NonNull
  public final DinFontTextView tvEndTimeTitle;

  @NonNull
  public final DinFontTextView tvHUnit;

  @NonNull
  public final DinFontTextView tvMUnit;

  @NonNull
  public final DinFontTextView tvNapH;

  @NonNull
  public final DinFontTextView tvNapM;

  @NonNull
  public final DinFontTextView tvStartTime;

  @NonNull
  public final DinFontTextView tvStartTimeTitle;

  @NonNull
  public final DinFontTextView tvTimeTip;

  /**
   * Arguments come in the same order bind looks them up. The included title is passed as its
   * binding, not as its view.
   */
  private ActivityAddSnoozeBinding(@NonNull LinearLayout rootView, @NonNull StateButton btSure,
      @NonNull RelativeLayout endTimeView, @NonNull TitleViewBinding includeTitle,
      @NonNull RelativeLayout startTimeView, @NonNull DinFontTextView tvEndTime,
      @NonNull DinFontTextView tvEndTimeTitle, @NonNull DinFontTextView tvHUnit,
      @NonNull DinFontTextView tvMUnit, @NonNull DinFontTextView tvNapH,
      @NonNull DinFontTextView tvNapM, @NonNull DinFontTextView tvStartTime,
      @NonNull DinFontTextView tvStartTimeTitle, @NonNull DinFontTextView tvTimeTip) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.endTimeView = endTimeView;
    this.includeTitle = includeTitle;
    this.startTimeView = startTimeView;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.tvHUnit = tvHUnit;
    this.tvMUnit = tvMUnit;
    this.tvNapH = tvNapH;
    this.tvNapM = tvNapM;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeTitle = tvStartTimeTitle;
    this.tvTimeTip = tvTimeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSnoozeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSnoozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater uses parent only for layout params. Attaching, if
    // asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_add_snooze, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSnoozeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Lookups follow field order. When several children are absent, only the earliest in this
      // sequence is reported. For example, if both bt_sure and tv_time_tip are missing, the
      // message names bt_sure.
      id = R.id.bt_sure;
      StateButton btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.end_time_view;
      RelativeLayout endTimeView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeView == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // A failure inside TitleViewBinding.bind is not routed through missingId and propagates
      // unchanged.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.start_time_view;
      RelativeLayout startTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeView == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      DinFontTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_title;
      DinFontTextView tvEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_h_unit;
      DinFontTextView tvHUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHUnit == null) {
        break missingId;
      }

      id = R.id.tv_m_unit;
      DinFontTextView tvMUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMUnit == null) {
        break missingId;
      }

      id = R.id.tv_nap_h;
      DinFontTextView tvNapH = ViewBindings.findChildViewById(rootView, id);
      if (tvNapH == null) {
        break missingId;
      }

      id = R.id.tv_nap_m;
      DinFontTextView tvNapM = ViewBindings.findChildViewById(rootView, id);
      if (tvNapM == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      DinFontTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_title;
      DinFontTextView tvStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_tip;
      DinFontTextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen lookups. A root that is not a LinearLayout
      // throws ClassCastException.
      return new ActivityAddSnoozeBinding((LinearLayout) rootView, btSure, endTimeView,
          binding_includeTitle, startTimeView, tvEndTime, tvEndTimeTitle, tvHUnit, tvMUnit, tvNapH,
          tvNapM, tvStartTime, tvStartTimeTitle, tvTimeTip);
    }
    // id holds the ID of the failed lookup, because each assignment comes before its search and
    // nothing changes id after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
