/*
 * Binds the activity_sedentary_reminder layout into one object of final fields. The LinearLayout
 * root holds a save button, start time, end time and repeat items, a switch, a title text and the
 * included title bar. The inflate overloads inflate the layout and pass its root to bind, and bind
 * can also be called on a view inflated elsewhere. bind checks each id in order and throws on the
 * first one missing, so no instance exists with a field unset.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.CustomItemView;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;
import com.nortaro.coolring.widget.IosSwitchButton;

public final class ActivitySedentaryReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btSave;

  @NonNull
  public final CustomItemView cvEndTime;

  @NonNull
  public final CustomItemView cvRepeat;

  @NonNull
  public final CustomItemView cvStartTime;

  /**
   * A nested binding for the included title layout rather than a view, created in bind from the
   * view under R.id.includeTitle.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final DinFontTextView itemTitle;

  /**
   * The same object as rootView and getRoot(), not a separately looked-up child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTimeSetting;

  @NonNull
  public final IosSwitchButton swAll;

  /**
   * Private, so bind is the only way to obtain an instance and every argument has already been
   * checked for null.
   */
  private ActivitySedentaryReminderBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btSave, @NonNull CustomItemView cvEndTime,
      @NonNull CustomItemView cvRepeat, @NonNull CustomItemView cvStartTime,
      @NonNull TitleViewBinding includeTitle, @NonNull DinFontTextView itemTitle,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llTimeSetting,
      @NonNull IosSwitchButton swAll) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.cvEndTime = cvEndTime;
    this.cvRepeat = cvRepeat;
    this.cvStartTime = cvStartTime;
    this.includeTitle = includeTitle;
    this.itemTitle = itemTitle;
    this.llRoot = llRoot;
    this.llTimeSetting = llTimeSetting;
    this.swAll = swAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySedentaryReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySedentaryReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that LayoutInflater returns the inflated root itself; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_sedentary_reminder, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySedentaryReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_save;
      StateButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.cv_end_time;
      CustomItemView cvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (cvEndTime == null) {
        break missingId;
      }

      id = R.id.cv_repeat;
      CustomItemView cvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (cvRepeat == null) {
        break missingId;
      }

      id = R.id.cv_start_time;
      CustomItemView cvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (cvStartTime == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Only the include's root is checked here; its subtree is handed to TitleViewBinding.bind.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.item_title;
      DinFontTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, because ViewBindings.findChildViewById searches
      // the children of rootView and not rootView itself. The cast runs before ll_time_setting and
      // sw_all are checked, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_time_setting;
      LinearLayout llTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSetting == null) {
        break missingId;
      }

      id = R.id.sw_all;
      IosSwitchButton swAll = ViewBindings.findChildViewById(rootView, id);
      if (swAll == null) {
        break missingId;
      }

      // rootView and llRoot are passed as the same object, so both fields and getRoot() refer to
      // one view.
      return new ActivitySedentaryReminderBinding((LinearLayout) rootView, btSave, cvEndTime,
          cvRepeat, cvStartTime, binding_includeTitle, itemTitle, llRoot, llTimeSetting, swAll);
    }
    // id holds the first id that failed; for example, a layout lacking only sw_all reports the
    // package-qualified name of sw_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
