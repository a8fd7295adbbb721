/*
 * Binds the activity_status_reminder layout: four CustomItemView rows for alarm, drink water,
 * medication and sedentary reminders inside a LinearLayout root. bind looks up the four rows in
 * order and throws naming the first missing one. The llRoot field needs no lookup because it is
 * the root view itself, so it holds the same object that getRoot returns.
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
import com.nortaro.coolring.R;

public final class ActivityStatusReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomItemView civAlarmReminder;

  @NonNull
  public final CustomItemView civDrinkWaterReminder;

  @NonNull
  public final CustomItemView civMedicationReminder;

  @NonNull
  public final CustomItemView civSedentaryReminder;

  /**
   * Same object as rootView, exposed publicly while rootView stays private.
   */
  @NonNull
  public final LinearLayout llRoot;

  private ActivityStatusReminderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomItemView civAlarmReminder, @NonNull CustomItemView civDrinkWaterReminder,
      @NonNull CustomItemView civMedicationReminder,
      @NonNull CustomItemView civSedentaryReminder, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.civAlarmReminder = civAlarmReminder;
    this.civDrinkWaterReminder = civDrinkWaterReminder;
    this.civMedicationReminder = civMedicationReminder;
    this.civSedentaryReminder = civSedentaryReminder;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatusReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatusReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root comes back; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_status_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatusReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.civ_alarm_reminder;
      CustomItemView civAlarmReminder = ViewBindings.findChildViewById(rootView, id);
      if (civAlarmReminder == null) {
        break missingId;
      }

      id = R.id.civ_drink_water_reminder;
      CustomItemView civDrinkWaterReminder = ViewBindings.findChildViewById(rootView, id);
      if (civDrinkWaterReminder == null) {
        break missingId;
      }

      id = R.id.civ_medication_reminder;
      CustomItemView civMedicationReminder = ViewBindings.findChildViewById(rootView, id);
      if (civMedicationReminder == null) {
        break missingId;
      }

      id = R.id.civ_sedentary_reminder;
      CustomItemView civSedentaryReminder = ViewBindings.findChildViewById(rootView, id);
      if (civSedentaryReminder == null) {
        break missingId;
      }

      // Taken by cast rather than found by id, so it has no missing-view check; a root that is not
      // a LinearLayout fails here with a ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new ActivityStatusReminderBinding((LinearLayout) rootView, civAlarmReminder,
          civDrinkWaterReminder, civMedicationReminder, civSedentaryReminder, llRoot);
    }
    // id holds the last id tried, so a missing civ_medication_reminder is the one reported even if
    // civ_sedentary_reminder is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
