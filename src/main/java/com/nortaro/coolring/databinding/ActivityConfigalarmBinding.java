/*
 * Gives typed access to the views of the activity_configalarm layout: seven check boxes, two
 * PlanPickerView fields, two CustomItemView fields, and save and remove controls among others. The
 * inflate methods build the layout and pass it to bind, or a caller binds an existing tree
 * directly. bind looks up each required id beneath the root in a fixed order and constructs the
 * instance only after all of them are found. A missing id ends binding with a NullPointerException
 * naming it, and the root must be a RelativeLayout because bind casts it.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.CustomItemView;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

/**
 * Fields are public and final, so callers read views directly but cannot replace them after
 * binding.
 */
public final class ActivityConfigalarmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as DinFontTextView rather than StateButton like btnSave, so StateButton-specific calls
   * do not apply to it.
   */
  @NonNull
  public final DinFontTextView btnRemove;

  @NonNull
  public final StateButton btnSave;

  @NonNull
  public final CheckBox cbFriday;

  @NonNull
  public final CheckBox cbMonday;

  @NonNull
  public final CheckBox cbSaturday;

  @NonNull
  public final CheckBox cbSunday;

  @NonNull
  public final CheckBox cbThursday;

  @NonNull
  public final CheckBox cbTuesday;

  @NonNull
  public final CheckBox cbWednesday;

  @NonNull
  public final CustomItemView itvAlarmName;

  @NonNull
  public final CustomItemView itvPeriod;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAddView;

  /**
   * Declared as RelativeLayout; bind expects that class under R.id.ll_repeat_back and fails with
   * ClassCastException for another.
   */
  @NonNull
  public final RelativeLayout llRepeatBack;

  @NonNull
  public final LinearLayout llRepeatView;

  @NonNull
  public final PlanPickerView npvHour;

  @NonNull
  public final PlanPickerView npvMin;

  /**
   * Declared as FrameLayout, so the view under R.id.rl_right must be one.
   */
  @NonNull
  public final FrameLayout rlRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under R.id.view_point satisfies bind.
   */
  @NonNull
  public final View viewPoint;

  /**
   * Private so every instance passes through bind's checks first; it only stores the references.
   */
  private ActivityConfigalarmBinding(@NonNull RelativeLayout rootView,
      @NonNull DinFontTextView btnRemove, @NonNull StateButton btnSave, @NonNull CheckBox cbFriday,
      @NonNull CheckBox cbMonday, @NonNull CheckBox cbSaturday, @NonNull CheckBox cbSunday,
      @NonNull CheckBox cbThursday, @NonNull CheckBox cbTuesday, @NonNull CheckBox cbWednesday,
      @NonNull CustomItemView itvAlarmName, @NonNull CustomItemView itvPeriod,
      @NonNull ImageView ivClick, @NonNull ImageView ivClose, @NonNull LinearLayout llAddView,
      @NonNull RelativeLayout llRepeatBack, @NonNull LinearLayout llRepeatView,
      @NonNull PlanPickerView npvHour, @NonNull PlanPickerView npvMin, @NonNull FrameLayout rlRight,
      @NonNull TextView tvTitle, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.btnSave = btnSave;
    this.cbFriday = cbFriday;
    this.cbMonday = cbMonday;
    this.cbSaturday = cbSaturday;
    this.cbSunday = cbSunday;
    this.cbThursday = cbThursday;
    this.cbTuesday = cbTuesday;
    this.cbWednesday = cbWednesday;
    this.itvAlarmName = itvAlarmName;
    this.itvPeriod = itvPeriod;
    this.ivClick = ivClick;
    this.ivClose = ivClose;
    this.llAddView = llAddView;
    this.llRepeatBack = llRepeatBack;
    this.llRepeatView = llRepeatView;
    this.npvHour = npvHour;
    this.npvMin = npvMin;
    this.rlRight = rlRight;
    this.tvTitle = tvTitle;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityConfigalarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigalarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach: parent only supplies layout params, and the root rather than
    // the parent is what reaches bind.
    View root = inflater.inflate(R.layout.activity_configalarm, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigalarmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_remove;
      DinFontTextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_save;
      StateButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The check boxes are looked up in alphabetical order of id, starting with Friday, and that
      // order decides which one is reported if several are absent.
      id = R.id.cb_friday;
      CheckBox cbFriday = ViewBindings.findChildViewById(rootView, id);
      if (cbFriday == null) {
        break missingId;
      }

      id = R.id.cb_monday;
      CheckBox cbMonday = ViewBindings.findChildViewById(rootView, id);
      if (cbMonday == null) {
        break missingId;
      }

      id = R.id.cb_saturday;
      CheckBox cbSaturday = ViewBindings.findChildViewById(rootView, id);
      if (cbSaturday == null) {
        break missingId;
      }

      id = R.id.cb_sunday;
      CheckBox cbSunday = ViewBindings.findChildViewById(rootView, id);
      if (cbSunday == null) {
        break missingId;
      }

      id = R.id.cb_thursday;
      CheckBox cbThursday = ViewBindings.findChildViewById(rootView, id);
      if (cbThursday == null) {
        break missingId;
      }

      id = R.id.cb_tuesday;
      CheckBox cbTuesday = ViewBindings.findChildViewById(rootView, id);
      if (cbTuesday == null) {
        break missingId;
      }

      id = R.id.cb_wednesday;
      CheckBox cbWednesday = ViewBindings.findChildViewById(rootView, id);
      if (cbWednesday == null) {
        break missingId;
      }

      // A view of a different class under this id raises ClassCastException at this assignment
      // rather than the missing-view error.
      id = R.id.itv_alarmName;
      CustomItemView itvAlarmName = ViewBindings.findChildViewById(rootView, id);
      if (itvAlarmName == null) {
        break missingId;
      }

      id = R.id.itv_period;
      CustomItemView itvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (itvPeriod == null) {
        break missingId;
      }

      id = R.id.iv_click;
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_add_view;
      LinearLayout llAddView = ViewBindings.findChildViewById(rootView, id);
      if (llAddView == null) {
        break missingId;
      }

      id = R.id.ll_repeat_back;
      RelativeLayout llRepeatBack = ViewBindings.findChildViewById(rootView, id);
      if (llRepeatBack == null) {
        break missingId;
      }

      id = R.id.ll_repeat_view;
      LinearLayout llRepeatView = ViewBindings.findChildViewById(rootView, id);
      if (llRepeatView == null) {
        break missingId;
      }

      id = R.id.npv_hour;
      PlanPickerView npvHour = ViewBindings.findChildViewById(rootView, id);
      if (npvHour == null) {
        break missingId;
      }

      id = R.id.npv_min;
      PlanPickerView npvMin = ViewBindings.findChildViewById(rootView, id);
      if (npvMin == null) {
        break missingId;
      }

      id = R.id.rl_right;
      FrameLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // Reached only after all twenty-one child lookups succeed; the root cast happens last, after
      // every child was found.
      return new ActivityConfigalarmBinding((RelativeLayout) rootView, btnRemove, btnSave, cbFriday,
          cbMonday, cbSaturday, cbSunday, cbThursday, cbTuesday, cbWednesday, itvAlarmName,
          itvPeriod, ivClick, ivClose, llAddView, llRepeatBack, llRepeatView, npvHour, npvMin,
          rlRight, tvTitle, viewPoint);
    }
    // id holds the id of the failed lookup. For example, if every check box is present but
    // itv_alarmName is not, id was last set to R.id.itv_alarmName, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; ids after it in the order are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
