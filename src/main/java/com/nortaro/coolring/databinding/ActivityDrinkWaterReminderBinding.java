/*
 * Binds the drink-water reminder layout to typed fields: a save button, start, end and frequency
 * item views, a switch, a title text, a time-setting container and an included title bar. inflate
 * builds the tree from activity_drink_water_reminder, and bind checks each required child in turn.
 * If one is absent, it throws NullPointerException naming the first such view. The included title
 * is wrapped in its own TitleViewBinding, so callers reach the title bar's views through
 * includeTitle rather than through this class.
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

public final class ActivityDrinkWaterReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btSave;

  @NonNull
  public final CustomItemView cvEndTime;

  @NonNull
  public final CustomItemView cvFrequency;

  @NonNull
  public final CustomItemView cvStartTime;

  /**
   * A nested binding built from the view found under R.id.includeTitle, not a View itself.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final DinFontTextView itemTitle;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTimeSetting;

  @NonNull
  public final IosSwitchButton swAll;

  private ActivityDrinkWaterReminderBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btSave, @NonNull CustomItemView cvEndTime,
      @NonNull CustomItemView cvFrequency, @NonNull CustomItemView cvStartTime,
      @NonNull TitleViewBinding includeTitle, @NonNull DinFontTextView itemTitle,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llTimeSetting,
      @NonNull IosSwitchButton swAll) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.cvEndTime = cvEndTime;
    this.cvFrequency = cvFrequency;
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
  public static ActivityDrinkWaterReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrinkWaterReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView after inflation rather than through inflate's own flag, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_drink_water_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrinkWaterReminderBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, break skips to the throw with id still holding the failed id, so the
    // order of the checks decides which missing view is named.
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

      id = R.id.cv_frequency;
      CustomItemView cvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (cvFrequency == null) {
        break missingId;
      }

      id = R.id.cv_start_time;
      CustomItemView cvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (cvStartTime == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // The include is fetched as a plain View and passed to TitleViewBinding.bind only after the
      // null check, so a missing include is reported here under its own id.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.item_title;
      DinFontTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // llRoot is the root view itself, obtained by cast. A root of another type throws
      // ClassCastException before ll_time_setting and sw_all are checked.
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

      // Reached only after all eight child lookups succeed. The root is cast once more for the
      // private rootView field, which is the same object as llRoot.
      return new ActivityDrinkWaterReminderBinding((LinearLayout) rootView, btSave, cvEndTime,
          cvFrequency, cvStartTime, binding_includeTitle, itemTitle, llRoot, llTimeSetting, swAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
